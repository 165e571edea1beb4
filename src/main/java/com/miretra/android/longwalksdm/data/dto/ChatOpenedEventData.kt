/*
 * Writes a chat type, the navigatedFrom string and an optional position into a Parcel and rebuilds
 * them, so createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.miretra.android.longwalksdm.data.dto

import app.analytics.events.ChatType
import android.os.Parcel
import android.os.Parcelable

data class ChatOpenedEventData(
    val type: ChatType,
    val navigatedFrom: String,
    val position: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatOpenedEventData> {
        override fun createFromParcel(parcel: Parcel): ChatOpenedEventData {
            // The type travels as its enum name, so valueOf throws if the name no longer matches a
            // ChatType constant.
            return ChatOpenedEventData(
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                // a leading 0 marks a missing position, otherwise the value follows
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChatOpenedEventData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(navigatedFrom)
        // A null position writes only the 0 flag, and a value writes 1 and then the int, so 5
        // becomes 1, 5.
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }
    }
}
