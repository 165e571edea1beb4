/*
 * Moves a conversation group's header data in and out of an Android Parcel so it can pass between
 * components. writeToParcel writes the fields in a fixed order, and the private Parcel constructor
 * reads them back in that same order, so any change to one must be mirrored in the other. Each
 * nullable nested object and createdAt is preceded by a 0/1 presence flag, and the member list is
 * preceded by its count. Prompts, Members, SubSectionItem and Section are written through their
 * own writeToParcel and read back through their CREATOR, with no class name stored.
 */
package com.miretra.android.flow.conversations.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * When built in code, joined defaults to true and activities to 0; unparceling restores whatever
 * values were written.
 */
data class HeaderDataItem(
    val groupId: String,
    val prompts: Prompts?,
    val groupType: String?,
    val completed: Boolean = false,
    val organiserId: String?,
    var joined: Boolean = true,
    val createdAt: Long?,
    val inviteText: String?,
    val members: List<Members>,
    val memberText: String?,
    var activities: Int = 0,
    val subSection: SubSectionItem?,
    val section: Section?,
    val activity: String?
) : Parcelable {
    // Nullable parcelables and the creation date are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Prompts.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readInt().let { count ->
            ArrayList<Members>(count).apply {
                // Reads exactly count members one after another; a count of 3 reads three Members
                // and a count of 0 yields an empty list.
                repeat(count) { add(Members.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else SubSectionItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Section.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // groupId is non-null, which matches the !! on the read side.
        parcel.writeString(groupId)
        if (prompts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prompts.writeToParcel(parcel, flags)
        }
        parcel.writeString(groupType)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeString(organiserId)
        parcel.writeInt(if (joined) 1 else 0)
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        parcel.writeString(inviteText)
        // The size goes first so the reader knows how many Members follow; an empty list writes
        // only 0.
        parcel.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(parcel, flags)
        }
        parcel.writeString(memberText)
        // activities is non-null, so it is written as a plain int with no presence flag.
        parcel.writeInt(activities)
        if (subSection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subSection.writeToParcel(parcel, flags)
        }
        if (section == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            section.writeToParcel(parcel, flags)
        }
        // This must stay the last write because the constructor's final read is this string.
        parcel.writeString(activity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HeaderDataItem> {
        override fun createFromParcel(parcel: Parcel): HeaderDataItem {
            return HeaderDataItem(parcel)
        }

        /**
         * Returns an array filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<HeaderDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
