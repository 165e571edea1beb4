/*
 * Describes one media item by caption, type (which defaults to "image"), url and progress, and
 * copies it through a Parcel field by field. CREATOR reads caption, type, url and progress back in
 * the same order that writeToParcel writes them, so changing the order on only one side shifts
 * every later field.
 */
package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class MediaObject(
    var caption : String? = null,
    var type : String = "image",
    var url : String? = null,
    @Transient var progress: Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(type)
        parcel.writeString(url)
        // progress is transient, so Gson leaves it out of JSON by default, but it is still carried
        // across the Parcel.
        parcel.writeInt(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaObject> {
        override fun createFromParcel(parcel: Parcel): MediaObject {
            // type is a non-null String, so writeToParcel never writes null for it, and the !! on
            // its read depends on that.
            return MediaObject(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<MediaObject?> {
            return arrayOfNulls(size)
        }
    }
}
