/*
 * A parcelable title and list of string options for a list dialog.
 */
package com.miretra.android.lwcommonui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListDialogModel(
    val title: String,
    val list: Array<String>
) : Parcelable
