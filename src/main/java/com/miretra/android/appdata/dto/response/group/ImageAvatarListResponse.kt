/*
 * Wraps a single list of strings in a response object.
 */
package com.miretra.android.appdata.dto.response.group

data class ImageAvatarListResponse(
        val list: List<String>
)
