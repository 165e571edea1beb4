/*
 * Holds one note template and writes it to a Parcel field by field. Its creator reads the fields
 * back in the same string, long, string order, which lets FollowWithNoteTemplateData nest
 * templates inline in its own parcel.
 */
package com.miretra.android.sendnote.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FollowWithNoteTemplateModel(
    val ctaText: String, val templateId: Long, val textNote: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaText)
        parcel.writeLong(templateId)
        parcel.writeString(textNote)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowWithNoteTemplateModel> = TemplateModelCreator()
    }

    class TemplateModelCreator : Parcelable.Creator<FollowWithNoteTemplateModel> {
        override fun createFromParcel(parcel: Parcel): FollowWithNoteTemplateModel {
            // The non-null property types mean writeToParcel never writes a null string, so the !!
            // reads hold for parcels written by this class.
            return FollowWithNoteTemplateModel(
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FollowWithNoteTemplateModel?> {
            return arrayOfNulls(size)
        }

    }


}
