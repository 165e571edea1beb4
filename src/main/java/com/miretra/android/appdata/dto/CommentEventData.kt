/*
 * Carries a comment event's template category, relation and optional author location between
 * Android components by writing them to a Parcel and rebuilding them through the CREATOR
 * companion.
 */
package com.miretra.android.appdata.dto

import android.os.Parcel
import android.os.Parcelable
import com.miretra.android.lwcommonui.model.UserLocationModel

data class CommentEventData(
    val templateCategory: String?,
    val relation: String?,
    val postAuthorLocationDetail: UserLocationModel? = null
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Fields are written in the same order createFromParcel reads them, so reordering either
        // side would swap the two strings.
        with(out) {
            writeString(templateCategory)
            writeString(relation)
            writeParcelable(postAuthorLocationDetail, flags)
        }

    }


    companion object CREATOR : Parcelable.Creator<CommentEventData> {
        override fun createFromParcel(parcel: Parcel): CommentEventData {
            return CommentEventData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CommentEventData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CommentEventData?> {
            return arrayOfNulls(size)
        }
    }
}
