/*
 * A Serializable call-to-action with a required label, an empty default type and an optional URL.
 */
package com.miretra.android.lwcommonui.model

import java.io.Serializable

data class Cta1(
    val type: String="",
    val label:String,
    val url:String?=""
):Serializable
