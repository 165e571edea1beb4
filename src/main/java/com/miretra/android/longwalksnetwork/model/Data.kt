/*
 * Optional description text carried as the data part of Info.
 */
package com.miretra.android.longwalksnetwork.model

data class Data(
    val description: String?
)
