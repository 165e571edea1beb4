/*
 * Carries the user's permission states through a Parcel, encoding each nullable Boolean as a
 * presence int followed by a value int. writeToParcel and Creator.createFromParcel must agree
 * field by field: categorised object, notifications, contacts, then location.
 */
package com.miretra.android.data.model.permission

import android.os.Parcel
import android.os.Parcelable

data class PermissionResult(
    var categorisedNotifications: CategorisedPermissions? = null,
    var notifications: Boolean? = null,
    var contacts : Boolean = false,
    var location: Boolean? = null
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PermissionResult> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(categorisedNotifications, flags)
        // Null writes a single 0; a set value writes 1 then its flag, e.g. false becomes 1, 0.
        if (notifications == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (notifications!!) 1 else 0)
        }
        out.writeInt(if (contacts) 1 else 0)
        if (location == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (location!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<PermissionResult> {
        override fun createFromParcel(parcel: Parcel): PermissionResult {
            // Kotlin evaluates arguments left to right, so these reads consume ints in
            // writeToParcel's order; reordering them would misalign every later field.
            return PermissionResult(
                parcel.readParcelable(PermissionResult::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                 if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )
        }

        override fun newArray(size: Int): Array<PermissionResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
}
