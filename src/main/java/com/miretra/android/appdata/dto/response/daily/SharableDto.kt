/*
 * Bundles a share platform with a filled general content model.
 */
package com.miretra.android.appdata.dto.response.daily

import app.binding.ShareTarget as SharePlatform

data class SharableDto(
    val shareVia: SharePlatform,
    val contentModel: FilledContentModel<BlankGeneralModel>
)
