/*
 * A kotlinx.serialization wrapper pairing a type string and a nullable content type with filled
 * content built on LiveCardBlankGeneralModel.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import kotlinx.serialization.Serializable

@Serializable
data class JalnoRaFilledContentWrapper(
    val type: String,
    val data: FilledContentModel<LiveCardBlankGeneralModel>,
    val contentType: String?
)
