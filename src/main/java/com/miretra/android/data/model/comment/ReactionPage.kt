/*
 * Wraps an optional list of ReactionData and parcels it by hand. writeToParcel writes a presence
 * flag, then the size, then each item. Creator reads them back in the same order. The companion
 * exposes a Creator instance so Android can rebuild pages. Both sides must keep the flag, size and
 * items in step.
 */
package com.miretra.android.data.model.comment

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ReactionPage(var reactionTemplates: ArrayList<ReactionData>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A page with no list writes only 0; a list of 2 items writes 1, then 2, then the two
     * parcelables.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (reactionTemplates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reactionTemplates!!.size)
            reactionTemplates!!.forEach {
                out.writeParcelable(it, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ReactionPage> {
        override fun createFromParcel(parcel: Parcel): ReactionPage {
            val list: ArrayList<ReactionData?>?
            // A leading 0 marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity matches the size just read, and the loop reads exactly that many items.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    // readParcelable can return null, so the list is built with nullable elements.
                    list.add(parcel.readParcelable<ReactionData>(ReactionPage::class.java.classLoader))
                    i++
                }
            }
            // Generics are erased, so this cast to non-null elements is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            return ReactionPage(list as ArrayList<ReactionData>?)
        }

        override fun newArray(size: Int): Array<ReactionPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android needs to unparcel
         * ReactionPage.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<ReactionPage> = Creator()
    }
}
