/*
 * Carries a conversation section's header, with its optional member list and call-to-action,
 * through a Parcel. writeToParcel and the private constructor share a fixed field-by-field format:
 * every value is read back in the exact order it was written. Adding, removing or reordering a
 * field therefore needs the same edit in both. Nested GroupMember and Cta records are written
 * inline by their own writeToParcel and read back through their CREATOR objects.
 */
package com.miretra.android.flow.conversations.model

import android.os.Parcel
import android.os.Parcelable

/**
 * membersLength is stored independently of members and is never derived from the list's size.
 */
data class HeaderData(
    val sectionTitle: String, val subSectionTitle: String, val subSectionId: String,
    val sectionId: String, val sectionType: String,
    var joined: Int, val invited: Int, val memberText: String,
    val preview: Boolean?,
    val isOrganiser: Boolean?,
    val onboardingKey: String?,
    val online: Boolean?,
    val letterstatus: String?,
    val organiserUserId: String?,
    val imageURL: String?,
    val membersLength: Int,
    val members: List<GroupMember>?,
    val cta: Cta?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.sectionTitle)
        dest.writeString(this.subSectionTitle)
        dest.writeString(this.subSectionId)
        dest.writeString(this.sectionId)
        dest.writeString(this.sectionType)
        dest.writeInt(this.joined)
        dest.writeInt(this.invited)
        dest.writeString(this.memberText)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        this.preview?.let {
            // For example, preview = false writes 1 and then 0, while preview = null writes only
            // 0, and the reader then skips the second readInt.
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        this.isOrganiser?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        // Nullable strings need no flag, because writeString and readString carry null themselves.
        dest.writeString(this.onboardingKey)
        this.online?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(this.letterstatus)
        dest.writeString(this.organiserUserId)
        dest.writeString(this.imageURL)
        dest.writeInt(this.membersLength)
        this.members?.let {
            // A non-null list writes 1, then its size, then each member, so two members give 1, 2
            // and two GroupMember records. An empty list writes 1, 0 and reads back as empty, not
            // null.
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { m -> m.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)
        this.cta?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

    }

    companion object CREATOR : Parcelable.Creator<HeaderData> {
        override fun createFromParcel(parcel: Parcel): HeaderData {
            return HeaderData(parcel)
        }

        override fun newArray(size: Int): Array<HeaderData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Non-nullable strings are read with !!, so a parcel holding null in one of those slots throws
     * a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.run {
            // This size comes from the stream and sets how many GroupMember records are consumed;
            // it also presizes the ArrayList.
            val size = parcel.readInt()
            ArrayList<GroupMember>(size).apply {
                for (i in 0 until size) {
                    val member = GroupMember.CREATOR.createFromParcel(parcel)
                    member?.let { add(member) }
                }
            }
        },
        if (parcel.readInt() == 0) null else Cta.createFromParcel(parcel)
    )

    /**
     * Written as label and then type, and read back in that order; both must be non-null when
     * read.
     */
    data class Cta(val label: String, val type: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.label)
            dest.writeString(this.type)
        }

        companion object CREATOR : Parcelable.Creator<Cta> {
            override fun createFromParcel(parcel: Parcel): Cta {
                return Cta(parcel)
            }

            override fun newArray(size: Int): Array<Cta?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
