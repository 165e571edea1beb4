/*
 * Parcelable dialog data, a title plus Int–String pairs, parceled via Parcelize.
 */
package com.miretra.android.lwcommonui.model

import android.os.Parcelable

@kotlinx.android.parcel.Parcelize
data class NewListDialogModel(val title: String, val list: Array<Pair<Int, String>>) : Parcelable
