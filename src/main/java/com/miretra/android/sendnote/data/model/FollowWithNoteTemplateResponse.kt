/*
 * Models a follow-with-note template response as two nested wrappers, Result and then Data, around
 * a titled list of Templates, all Parcelable. Each level's writeToParcel hands off to the next
 * level in, and each Creator reads by calling the inner CREATOR on the same parcel. The outer two
 * levels therefore add no values of their own. The parcel holds only Data's content: the template
 * count, then each template's fields, then the title.
 */
package com.miretra.android.sendnote.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep 
data class FollowWithNoteTemplateResponse (
    val result: Result
) : Parcelable {

    class FollowWithNoteTemplateResponseCreator : Parcelable.Creator<FollowWithNoteTemplateResponse> {
        override fun createFromParcel(parcel: Parcel) = FollowWithNoteTemplateResponse(
            result = Result.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FollowWithNoteTemplateResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowWithNoteTemplateResponse> = FollowWithNoteTemplateResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        result.writeToParcel(out,flags)
    }

    @Keep
    data class Result(
        val data: Data
    ) : Parcelable {

        class FollowWithNoteTemplateResultCreator : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel) = Result(
                data = Data.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = FollowWithNoteTemplateResultCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            data.writeToParcel(out,flags)
        }

        @Keep
        data class Data(
            val templates: List<Template>,
            val title: String
        ) : Parcelable {

            class FollowWithNoteTemplateDataCreator : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel) = Data(
                    templates = List(parcel.readInt()) {
                            Template.CREATOR.createFromParcel(parcel)
                    },
                    title = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Data> = FollowWithNoteTemplateDataCreator()
            }

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {

                // For example, two templates and a title write an Int 2, then ctaText, templateId
                // and textNote for the first template and then the second, then the title. The
                // creator reads them in that same order.
                out.writeInt(templates.size)
                templates.forEach{
                    it.writeToParcel(out,flags)
                }

                // The title comes after the templates, so it can only be read once every template
                // has been read.
                out.writeString(title)
            }

            @Keep
            data class Template(
                val ctaText: String,
                val templateId: Long,
                val textNote: String
            ) : Parcelable {

                class FollowWithNoteTemplateItemCreator : Parcelable.Creator<Template> {
                    override fun createFromParcel(parcel: Parcel) = Template(
                        ctaText = parcel.readString()!!,
                        templateId = parcel.readLong(),
                        textNote = parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Template> = FollowWithNoteTemplateItemCreator()
                }

                override fun describeContents() = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(ctaText)
                    out.writeLong(templateId)
                    out.writeString(textNote)
                }
            }
        }
    }
}
