/*
 * Carries a journal adapter's display settings (trim switches, trim line limits, and the sharing,
 * click-handling and media flags) through an Android Parcel. writeToParcel stores all seven values
 * as ints in a fixed order, and the nested Creator reads them back in that same order to rebuild
 * the object.
 */
package com.miretra.android.data.model.journal

import android.os.Parcel
import android.os.Parcelable

data class JournalAdapterHelperDto (
    val isPostContentTrimDisabled: Boolean,
    val isCommentContentTrimDisabled: Boolean,
    val lineLimitToTrimPrompt: Int,
    val lineLimitToTrimComment: Int,
    val isShareOtherUserPostEnabled: Boolean,
    var isViewModeClickHandlerEnabled: Boolean=false,
    var hideMedia:Boolean=false
        ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, so hideMedia set to true becomes the int 1 in the
        // seventh slot.
        out.writeInt(if (this.isPostContentTrimDisabled) 1 else 0)
        out.writeInt(if (this.isCommentContentTrimDisabled) 1 else 0)
        out.writeInt(this.lineLimitToTrimPrompt)
        out.writeInt(this.lineLimitToTrimComment)
        out.writeInt(if (this.isShareOtherUserPostEnabled) 1 else 0)
        out.writeInt(if (this.isViewModeClickHandlerEnabled) 1 else 0)
        out.writeInt(if (this.hideMedia) 1 else 0)
    }

    class Creator : Parcelable.Creator<JournalAdapterHelperDto> {
        override fun createFromParcel(parcel: Parcel): JournalAdapterHelperDto {
            // Reads must follow writeToParcel's exact order, and any non-zero int counts as true;
            // swapping two lines would put values into the wrong fields.
            val isPostContentTrimDisabled=parcel.readInt() != 0
            val isCommentContentTrimDisabled=parcel.readInt() != 0
            val lineLimitToTrimPrompt=parcel.readInt()
            val lineLimitToTrimComment=parcel.readInt()
            val isShareOtherUserPostEnabled=parcel.readInt() != 0
            val isViewModeClickHandlerEnabled=parcel.readInt() != 0
            val hideMedia=parcel.readInt() != 0

            return JournalAdapterHelperDto(isPostContentTrimDisabled,isCommentContentTrimDisabled,lineLimitToTrimPrompt,
                lineLimitToTrimComment, isShareOtherUserPostEnabled,isViewModeClickHandlerEnabled,hideMedia)
        }
        override fun newArray(size: Int): Array<JournalAdapterHelperDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JournalAdapterHelperDto> = Creator()
    }
}
