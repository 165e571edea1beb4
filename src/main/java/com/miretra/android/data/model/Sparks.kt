/*
 * Models a spark record with two ids, three Long timestamps, two content strings and three maps,
 * and parcels it field by field. writeToParcel and the Parcel constructor must list the fields in
 * the same order, because Parcel values are read back by position.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Sparks(
    var sparkId:String?,
    var weekId:String?,
    var createdAt: Long,
    var expiresAt: Long,
    var updatedAt: Long,
    var content:String?,
    var content_dummy:String?,
    var hints: HashMap<String?, Hints>?,
    var groupConversations: HashMap<String, String>?,
    var answeredByUserIds: HashMap<String, Boolean>?
): Parcelable {
    /**
     * The no-argument form leaves every reference field null and every timestamp at 0.
     */
    constructor(): this(null,null,0,0,0,
        null,null,null,
        null,null)

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readSerializable() as HashMap<String?, Hints>?,
        source.readSerializable() as HashMap<String, String>?,
        source.readSerializable() as HashMap<String, Boolean>?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sparkId)
        writeString(weekId)
        writeLong(createdAt)
        writeLong(expiresAt)
        writeLong(updatedAt)
        writeString(content)
        writeString(content_dummy)
        // The three maps are written with Java serialization, so their entries travel inside them;
        // reading casts them back without checking element types.
        writeSerializable(hints)
        writeSerializable(groupConversations)
        writeSerializable(answeredByUserIds)
    }

    override fun describeContents() = 0


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sparks> = object : Parcelable.Creator<Sparks> {
            override fun createFromParcel(source: Parcel): Sparks = Sparks(source)
            override fun newArray(size: Int): Array<Sparks?> = arrayOfNulls(size)
        }
    }
}
