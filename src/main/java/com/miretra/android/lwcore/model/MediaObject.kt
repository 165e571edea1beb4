/*
 * Holds one media item (caption, a type that defaults to "image", url and progress) so it can be
 * sent both through kotlinx serialization and as an Android Parcel. Progress is left out of
 * serialization but still travels through parcels.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MediaObject(
    var caption: String? = null,
    var type: String = "image",
    var url: String? = null,
    @Transient @kotlin.jvm.Transient var progress: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order; createFromParcel reads them back in that same
        // order, so the two must change together.
        out.writeString(caption)
        out.writeString(type)
        out.writeString(url)
        out.writeInt(progress)
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MediaObject> = object : Parcelable.Creator<MediaObject> {


            override fun createFromParcel(parcel: Parcel): MediaObject {
                return MediaObject(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt()
                )
            }


            override fun newArray(size: Int): Array<MediaObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
