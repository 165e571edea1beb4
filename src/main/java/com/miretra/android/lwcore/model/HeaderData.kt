/*
 * Describes a section header and flattens it into an Android Parcel: titles, ids, join and invite
 * counts, flags, members and an optional call-to-action. A Parcel carries no field names, so
 * writeToParcel and Creator.createFromParcel must walk the fields in the same order. Any added,
 * removed or reordered field has to change both. Each nullable value is preceded by an int marker,
 * 0 for null and 1 for present. The nested GroupMember and Cta types write their fields inline
 * into the same parcel.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable

data class HeaderData (
        val sectionTitle: String,
        val subSectionTitle: String,
        val subSectionId: String,
        val sectionId: String,
        val sectionType: String,
        var joined: Int,
        val invited: Int,
        val memberText: String,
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
): Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sectionTitle)
        out.writeString(subSectionTitle)
        out.writeString(subSectionId)
        out.writeString(sectionId)
        out.writeString(sectionType)
        out.writeInt(joined)
        out.writeInt(invited)
        out.writeString(memberText)
        // A nullable Boolean takes two ints, the marker and then the value. For example, preview =
        // false writes 1, 0, while null writes just 0.
        if (preview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (preview) 1 else 0)
        }
        if (isOrganiser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOrganiser) 1 else 0)
        }
        out.writeString(onboardingKey)
        if (online == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (online) 1 else 0)
        }
        out.writeString(letterstatus)
        out.writeString(organiserUserId)
        out.writeString(imageURL)
        // membersLength is written as its own field and is not tied to members.size. The reader
        // rebuilds the list from the size written below.
        out.writeInt(membersLength)
        // A present list writes marker 1, then its size, then each member in order. Two members
        // give 1, 2, member, member.
        if (members == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(members.size)
            members.forEach { it.writeToParcel(out, flags) }
        }
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    class Creator : Parcelable.Creator<HeaderData> {
        /**
         * Non-null Strings are read with !!, so a parcel holding null for any of those fields
         * throws a NullPointerException instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): HeaderData {
            return HeaderData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else {
                        // The size read here sets the ArrayList's starting capacity and decides
                        // how many members repeat decodes.
                        val size = parcel.readInt()
                        ArrayList<GroupMember>(size).apply {
                            repeat(size) { add(GroupMember.CREATOR.createFromParcel(parcel)) }
                        }},
                    if(parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<HeaderData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the label and type of the header's action, parcelled as two strings that are written
     * and read in the same order.
     */
    data class Cta(
            val label: String,
            val type: String
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }
        class Creator : Parcelable.Creator<Cta> {
            override fun createFromParcel(parcel: Parcel): Cta {
                return Cta(
                        parcel.readString()!!,
                        parcel.readString()!!,

                        )
            }

            override fun newArray(size: Int): Array<Cta?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cta> = Creator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderData> = Creator()
    }
}
