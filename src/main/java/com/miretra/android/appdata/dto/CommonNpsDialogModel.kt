/*
 * Optional title and subtitle, Serializable and open for subclassing.
 */
package com.miretra.android.appdata.dto

import java.io.Serializable

open class CommonNpsDialogModel(
    val title: String? = null,
    val subTitle: String? = null
) : Serializable
