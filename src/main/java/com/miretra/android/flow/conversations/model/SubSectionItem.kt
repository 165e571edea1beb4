/*
 * Parcelable conversation pack whose ten fields cross a Parcel in one fixed order, nulls included.
 */
package com.miretra.android.flow.conversations.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One conversation pack (a sub-section of a section). A non-null level marks a pack that is still to come.
 */
data class SubSectionItem(
    val id: String? = null,
    val title: String? = null,
    val imageURL: String? = null,
    val description: String? = null,
    val prompts: String? = null,
    val level: String? = null,
    val ageGroup: String? = null,
    val bannerType: String? = null,
    val bottomText: String? = null,
    val showStartConversation: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This order must stay in step with createFromParcel. A field added to only one of them shifts
     * every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(title)
        writeString(imageURL)
        writeString(description)
        writeString(prompts)
        writeString(level)
        writeString(ageGroup)
        writeString(bannerType)
        writeString(bottomText)
        // writeValue stores a type tag with the value, so a null Boolean comes back as null rather
        // than false.
        writeValue(showStartConversation)
    }

    class Creator : Parcelable.Creator<SubSectionItem> {
        /**
         * Reads in the same order as writeToParcel. readValue with a cast restores the nullable
         * Boolean.
         */
        override fun createFromParcel(parcel: Parcel) = SubSectionItem(
            id = parcel.readString(),
            title = parcel.readString(),
            imageURL = parcel.readString(),
            description = parcel.readString(),
            prompts = parcel.readString(),
            level = parcel.readString(),
            ageGroup = parcel.readString(),
            bannerType = parcel.readString(),
            bottomText = parcel.readString(),
            showStartConversation = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        )

        override fun newArray(size: Int): Array<SubSectionItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubSectionItem> = Creator()
    }
}
