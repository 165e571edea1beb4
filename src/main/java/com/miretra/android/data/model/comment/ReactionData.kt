/*
 * Carries one reaction template (priority, template id and text) and makes it Parcelable so it can
 * be passed between Android components; priority defaults to -1.
 */
package com.miretra.android.data.model.comment

import android.os.Parcel
import android.os.Parcelable

data class ReactionData(var priority: Int = -1, var templateId: String? = null, var text: String? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes an int, then two strings, in the order the Parcel constructor reads them; changing
     * one side alone breaks unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priority)
        parcel.writeString(templateId)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
     * rebuilding ReactionData.
     */
    companion object CREATOR : Parcelable.Creator<ReactionData> {
        override fun createFromParcel(parcel: Parcel): ReactionData {
            return ReactionData(parcel)
        }

        override fun newArray(size: Int): Array<ReactionData?> {
            return arrayOfNulls(size)
        }
    }
}
