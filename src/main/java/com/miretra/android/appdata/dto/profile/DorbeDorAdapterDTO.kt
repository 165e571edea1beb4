/*
 * Serializable title plus list of DorbeDorItemResponseDTO entries; both may be null, and both
 * default to empty when missing.
 */
package com.miretra.android.appdata.dto.profile

import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO
import kotlinx.serialization.Serializable

@Serializable
data class DorbeDorAdapterDTO(
    val title: String? = "",
    var data: List<DorbeDorItemResponseDTO>? = listOf()
) {
}
