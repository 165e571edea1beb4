/*
 * Gson model read from the js_count and nps_type keys; npsType stays a plain String, with NpsType
 * listing two known values.
 */
package com.miretra.android.lwcommonui.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NpsRcModel(
    @SerializedName("js_count")
    val jsCount: Int,
    @SerializedName("nps_type")
    val npsType: String
) {
    enum class NpsType(val type: String) {
        NATIVE("native"), MIRETRA("miretra")
    }
}
