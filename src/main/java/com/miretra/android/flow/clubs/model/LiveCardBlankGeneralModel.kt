/*
 * Models a live card as an expiry string and background image URL on top of a BlankGeneralModel
 * given fixed empty, false, zero and null values. Parceling writes the base fields, then both
 * strings; the parcel constructor builds and discards a base instance to step past those fields
 * before reading the strings. Equality, hashing and toString use only the two own fields.
 */
package com.miretra.android.flow.clubs.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.android.lwcore.model.BlankGeneralModel
import kotlinx.serialization.Serializable

@Serializable
data class LiveCardBlankGeneralModel(
    val expiresIn: String?,
    val bgImageURL: String?
) : BlankGeneralModel(
    "", "", "", false, "", false, 0, false, false, null,
    "", "", "", "", "", "", "", false, false, false,
    "", "", "", "", "", false, false, null, "", null
) {

    /**
     * Reads must follow the order writeToParcel writes; either string may be null. The base
     * fields come first and are read past.
     */
    constructor(parcel: Parcel) : this(
        parcel.also { BlankGeneralModel.CREATOR.createFromParcel(it) }.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base fields go first because the parcel constructor reads them back before the two
        // strings.
        super.writeToParcel(parcel, flags)

        parcel.writeString(expiresIn)
        parcel.writeString(bgImageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Base fields are not compared, matching hashCode.
        if (other !is LiveCardBlankGeneralModel) return false

        if (expiresIn != other.expiresIn) return false
        if (bgImageURL != other.bgImageURL) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expiresIn?.hashCode() ?: 0
        // With both fields null the hash is 0; with only bgImageURL set it equals that string's
        // hash.
        result = 31 * result + (bgImageURL?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveCardBlankGeneralModel(expiresIn=$expiresIn, bgImageURL=$bgImageURL)"
    }

    companion object CREATOR : Parcelable.Creator<LiveCardBlankGeneralModel> {
        override fun createFromParcel(parcel: Parcel): LiveCardBlankGeneralModel {
            return LiveCardBlankGeneralModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveCardBlankGeneralModel?> {
            return arrayOfNulls(size)
        }
    }

}
