/*
 * Holds one bottom-list entry, made of a title, an optional drawable resource and a color
 * resource, with value equality and Parcel support so it can travel in a Bundle. writeToParcel and
 * createFromParcel must use the same field order: title, a presence flag, the drawable only when
 * the flag is 1, then color.
 */
package com.miretra.android.dialog.model

import android.os.Parcel
import android.os.Parcelable

import com.miretra.android.R

class BottomListDialogModel(
    val title: String,
    val drawableRes: Int? = null,
    val color: Int = R.color.marine
) : Parcelable {

    /**
     * Equality compares all three properties, and hashCode mixes the same three, so equal models
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomListDialogModel) return false
        if (this.title != other.title) return false
        if (this.drawableRes != other.drawableRes) return false
        if (this.color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null drawableRes adds 0 here, the same as its missing flag value in the parcel.
        result = 31 * result + (drawableRes?.hashCode() ?: 0)
        result = 31 * result + color
        return result
    }

    override fun toString(): String {
        return "BottomListDialogModel(title=$title, drawableRes=$drawableRes, color=$color)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            // presence flag followed by the value when drawableRes is set
            if (drawableRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(drawableRes)
            }
            writeInt(color)
        }
    }

    companion object CREATOR : Parcelable.Creator<BottomListDialogModel> {
        override fun createFromParcel(parcel: Parcel): BottomListDialogModel {
            // Reads in the order writeToParcel wrote, and a null title throws. A 0 flag gives null
            // without taking another int. For example, title "A" with no drawable and color 5 is
            // written as "A", 0, 5 and read back the same.
            return BottomListDialogModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BottomListDialogModel?> {
            return arrayOfNulls(size)
        }

    }
}
