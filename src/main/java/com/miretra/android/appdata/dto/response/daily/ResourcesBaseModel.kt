/*
 * Wraps a list of resource models under a single values field.
 */
package com.miretra.android.appdata.dto.response.daily

data class ResourcesBaseModel(
    val values: List<ResourcesModel>
)
