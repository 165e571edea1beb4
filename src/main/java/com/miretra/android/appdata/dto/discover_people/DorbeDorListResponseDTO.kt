/*
 * Holds a count, optional entries and a cursor that defaults to empty.
 */
package com.miretra.android.appdata.dto.discover_people

import kotlinx.serialization.Serializable

@Serializable
data class DorbeDorListResponseDTO(
    val count: Int,
    val data: List<DorbeDorItemResponseDTO>? = null,
    val cursor: String? = ""
)
