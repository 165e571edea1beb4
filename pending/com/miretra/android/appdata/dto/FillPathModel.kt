/*
 * Holds one fill-path item and copies it into and out of an Android Parcel by hand, together with
 * its event day and optional answers, template and header. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order. Because of this,
 * any field added or moved must change in both places. The answers and headerData fields are
 * preceded by a 1 or 0 presence flag.
 */
package com.miretra.android.appdata.dto

import android.os.Parcel
import android.os.Parcelable

import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.data.model.home.Answers
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.events.model.EventDay

data class FillPathModel(
    val id: String,
    val content: String,
    val title: String,
    val showImageButton: Boolean,
    val isImageOptional: Boolean,
    val type: String,
    var eventData: EventDay,
    val answers: Answers? = null,
    val template: BlankGeneralModel? = null,
    val headerData: HeaderData? = null,
    val groupID: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(title)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (showImageButton) 1 else 0)
        parcel.writeInt(if (isImageOptional) 1 else 0)
        parcel.writeString(type)
        // eventData is written inline with no presence flag, so the reader calls EventDay.CREATOR
        // directly at this position.
        eventData.writeToParcel(parcel, 0)
        // A leading 1 tells createFromParcel that an Answers payload follows, and a 0 tells it to
        // read nothing and use null.
        if (answers != null) {
            parcel.writeInt(1)
            answers.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable handles a null template itself, so no separate flag is written here.
        parcel.writeParcelable(template, flags)
        if (headerData != null) {
            parcel.writeInt(1)
            headerData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // groupID is written last, and readString may give back null, which suits this nullable
        // field.
        parcel.writeString(groupID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FillPathModel> {
        override fun createFromParcel(parcel: Parcel): FillPathModel {
            // The four non-null string fields use !!, so a null at any of those slots throws
            // NullPointerException while the item is being rebuilt.
            return FillPathModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                EventDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Answers.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable(FillPathModel::class.java.classLoader),
                if (parcel.readInt() != 0) HeaderData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FillPathModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FillPathModel> = Creator()
    }
}
