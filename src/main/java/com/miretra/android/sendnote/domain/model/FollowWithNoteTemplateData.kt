/*
 * Carries a titled list of note templates through a Parcel. writeToParcel and TemplateDataCreator
 * must keep the same order: the template count, then each template's fields as written by
 * FollowWithNoteTemplateModel, then the title.
 */
package com.miretra.android.sendnote.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FollowWithNoteTemplateData(
    val templates: List<FollowWithNoteTemplateModel>, val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many inline templates to read before the
        // title.
        parcel.writeInt(templates.size)
        for (template in templates) {
            template.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowWithNoteTemplateData> = TemplateDataCreator()
    }

    class TemplateDataCreator : Parcelable.Creator<FollowWithNoteTemplateData> {
        override fun createFromParcel(parcel: Parcel): FollowWithNoteTemplateData {
            // MutableList runs the lambda once per index in order, so a count of 2 reads two
            // templates and then the title.
            return FollowWithNoteTemplateData(MutableList(parcel.readInt()) {
                FollowWithNoteTemplateModel.CREATOR.createFromParcel(parcel)
            }, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FollowWithNoteTemplateData?> {
            return arrayOfNulls(size)
        }

    }


}
