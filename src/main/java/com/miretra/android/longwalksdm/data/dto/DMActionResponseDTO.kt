package com.miretra.android.longwalksdm.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills to, action, flow and both intervention fields from the named JSON keys;
 * dorbeDorPosition and actionThrough carry no annotation, so their keys follow the Gson naming
 * policy in use.
 */
data class DMActionResponseDTO(
    @SerializedName("to")
    val to: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("flow")
    val flow: String? = "",
    val dorbeDorPosition: Int? = null,
    @SerializedName("intervention_follow_click_count")
    var interventionCount: Int? = null,
    @SerializedName("intervention_type")
    var interventionType: String? = null,
    var actionThrough: String? = null


)
