/*
 * Carries a save-note request with optional text, an optional template id and the other user's id,
 * and moves it through Android Parcels. writeToParcel and the companion CREATOR must agree on
 * field order and on the presence flag that comes before the template id.
 */
package com.miretra.android.sendnote.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SaveNoteAPIRequest(
    val textNote: String?,
    val templateId: Long?,
    val otherUserId: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textNote)
        // A leading int flag marks whether the template id is present
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(templateId)
        }
        parcel.writeString(otherUserId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SaveNoteAPIRequest> {
        /**
         * Reads in write order: for templateId 5 the parcel holds 1 then 5 and yields 5, while a 0
         * flag yields null without reading a long.
         */
        override fun createFromParcel(parcel: Parcel): SaveNoteAPIRequest =
            SaveNoteAPIRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SaveNoteAPIRequest?> = arrayOfNulls(size)
    }
}
