/*
 * Holds one feed or journal entry's content and display flags, and moves it between Android
 * components, serialized forms and Gson. writeToParcel flattens every constructor property into a
 * Parcel in a fixed order. CREATOR reads them back in that same order and rebuilds the object
 * through the primary constructor; the body properties declared after init are not part of that
 * stream. getModel converts a FeedData by writing it to JSON and reading that JSON as this class,
 * and templateType classifies the entry from parentSection and category. getDummyObj builds an
 * empty placeholder.
 */
package com.miretra.android.lwcore.model

import analytics.ContentSource
import android.os.Parcel
import android.os.Parcelable
import app.analytics.events5.JournalEventData
import app.config2.Quote as Quote2
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Parameters without defaults (content through reminded, and sample) must be given by every
 * caller; sample is nullable but has no default, so a caller passes null explicitly to get the
 * init fallback.
 */
@Serializable
open class BlankGeneralModel(
    var content: String,
    open var id: String,
    var type: String,
    var media: Boolean,
    var imageUrl: String?,
    var mediaOptional: Boolean,
    var optional: Int?,
    var friendsFilled: Boolean,
    var reminded: Boolean,
    var quote: Quote2? = null,
                        var category: String? = null,
                        var currentBlanks: String? = null,
                        var parentSection: String? = null,
                        var parentSubSection: String? = null,
                        var replaceBlanks: String? = null,
                        var title: String? = null,
                        var subTitle: String? = null,
                        var preview: Boolean = false,
                        var online: Boolean = true,
                        @SerializedName("sample")
                        var sample: Boolean?,
                        var detail: String? = null,
                        var message: String? = null,
                        var date: String? = null,
                        var sampleText: String? = null,
                        var deleteAnswerId: String? = null,
                        var isLetter:Boolean? = false,
                        var isEdited:Boolean? = false,
                        var hideFrom:Array<String>? = null,
                        var editLastAnswerId:String? = null,
                        var isPublic:Boolean? =false,
                        var bgColor:String? = null,
                        val userStreak: Int? = 0,
                        val streakBgColor:String? = "#FFFFFF",
                        val streakTextColor:String? = "#000000",
                        var fromScreen:String = "NA",
                        var eventData:JournalEventData? = null,
                        val clubId:String? = null,
                        val clubName:String? = null,
                        val lock:Boolean? = null
) : Parcelable, java.io.Serializable {

    init {
        // A missing sample flag is treated as a sample
        if (sample == null) {
            // Because CREATOR passes null when the sample presence flag is 0, an object written
            // with sample null comes back with sample true after a parcel round trip.
            sample = true
        }
    }

    // These body properties are not constructor parameters and are not written by writeToParcel,
    // so an object rebuilt by CREATOR always starts with false for the flags and "na" for day and
    // theme until a caller sets them.
    var isPublicShareable: Boolean = false
    var isFromCompleteToReveal: Boolean? = false
    var isJournalShared: Boolean? = false
    var isSameDayFeed: Boolean? = false
    var day: String? = "na"
    var theme: String? = "na"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BlankGeneralModel> = object : Parcelable.Creator<BlankGeneralModel> {
            override fun createFromParcel(parcel: Parcel): BlankGeneralModel {
                // Values are read by position, so each read must line up with the matching write
                // in writeToParcel. A nullable Int or Boolean is a presence int (0 means null)
                // followed by the value, and the if condition runs first, so the flag is consumed
                // before the value. For example, optional = 5 is written as 1, 5 and read back as
                // 5, while null is a single 0. Quote2 and JournalEventData are read inline with
                // their own CREATORs. The !! reads are for content, id, type and fromScreen, which
                // writeToParcel writes from non-null properties.
                return BlankGeneralModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else Quote2.CREATOR.createFromParcel(parcel),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.createStringArray(), parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(), parcel.readString(), parcel.readString()!!,
                        if (parcel.readInt() == 0) null else JournalEventData.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Gives the framework an array of nulls of the requested size to fill.
            override fun newArray(size: Int): Array<BlankGeneralModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Empty strings and false flags throughout. online is set to false instead of its default
         * true, and sample is given false so init leaves it alone. quote and every property after
         * detail keep their declared defaults, for example streakBgColor "#FFFFFF" and fromScreen
         * "NA".
         */
        fun getDummyObj(): BlankGeneralModel {
            return BlankGeneralModel(
                content = "",
                id = "",
                type = "",
                media = false,
                imageUrl = "",
                mediaOptional = false,
                optional = 0,
                friendsFilled = false,
                reminded = false,

                category = "",
                currentBlanks = "",
                parentSection = "",
                parentSubSection = "",
                replaceBlanks = "",
                title = "",
                subTitle = "",
                preview = false,
                online = false,
                sample = false,
                detail = "",
            )
        }

        /**
         * Serializes feedData to JSON and parses that JSON as BlankGeneralModel, so only
         * properties whose JSON names match are carried over; a new Gson instance is made for each
         * direction.
         */
        fun getModel(feedData: FeedData): BlankGeneralModel {
            return Gson().fromJson(
                Gson().toJson(feedData),
                BlankGeneralModel::class.java
            )
        }

    }


    // Computed on each read from the current parentSection and category, so reassigning either var
    // changes the result. For example, category "clubMoments" with parentSection null gives
    // CLUB_POST.
    val templateType: ContentSource
        get() {
            // Checked top to bottom. Any non-null parentSection wins, so a "jalnoRa" with a
            // parentSection is CONVERSATION. A null category falls through to JOURNAL.
            return when {
                parentSection != null -> ContentSource.CONVERSATION
                category == "jalnoRa" || category == "clubMoments"-> ContentSource.CLUB_POST
                category == ContentSource.GROUP_PROMPT.value -> ContentSource.GROUP_PROMPT
                else -> ContentSource.JOURNAL
            }
        }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes in the exact order CREATOR reads. Inserting, removing or reordering a write without
    // the same change in createFromParcel shifts every later read. Strings go through writeString,
    // which carries null by itself, while nullable Int, Boolean and Parcelable values get an
    // explicit 1/0 presence int first.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.content)
        parcel.writeString(this.id)
        parcel.writeString(this.type)
        parcel.writeInt(if (media) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (mediaOptional) 1 else 0)
        if (optional == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because optional is a mutable property, so the null check above
            // does not smart-cast it; the same holds for quote and eventData, whereas the val
            // userStreak is smart-cast.
            parcel.writeInt(optional!!)
        }
        parcel.writeInt(if (friendsFilled) 1 else 0)
        parcel.writeInt(if (reminded) 1 else 0)
        if (quote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The quote is written inline with its own writeToParcel rather than writeParcelable,
            // so no class name is stored and the reader must use Quote2.CREATOR.
            quote!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(this.category)
        parcel.writeString(this.currentBlanks)
        parcel.writeString(this.parentSection)
        parcel.writeString(this.parentSubSection)
        parcel.writeString(this.replaceBlanks)
        parcel.writeString(this.title)
        parcel.writeString(this.subTitle)
        parcel.writeInt(if (preview) 1 else 0)
        parcel.writeInt(if (online) 1 else 0)
        if (sample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sample == true) 1 else 0)
        }
        parcel.writeString(this.detail)
        parcel.writeString(this.message)
        parcel.writeString(this.date)
        parcel.writeString(this.sampleText)
        parcel.writeString(this.deleteAnswerId)
        if (isLetter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLetter == true) 1 else 0)
        }
        if (isEdited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEdited == true) 1 else 0)
        }
        // writeStringArray records a null array by itself and pairs with createStringArray in
        // CREATOR, so no presence flag is written here.
        parcel.writeStringArray(hideFrom)
        parcel.writeString(this.editLastAnswerId)
        if (isPublic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPublic == true) 1 else 0)
        }
        parcel.writeString(this.bgColor)
        if (userStreak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userStreak)
        }
        parcel.writeString(this.streakBgColor)
        parcel.writeString(this.streakTextColor)
        // fromScreen is non-null, which is what lets CREATOR read it back with !!.
        parcel.writeString(this.fromScreen)
        if (eventData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventData!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(this.clubId)
        parcel.writeString(this.clubName)
        // lock is the last value in the stream; a property appended after it must also be read
        // last in createFromParcel.
        if (lock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lock == true) 1 else 0)
        }
    }

    // Gives the same result as templateType through the same checks in the same order; an edit to
    // one of them does not reach the other.
    val templateType2: ContentSource
        get() {
            return when {
                parentSection != null -> ContentSource.CONVERSATION
                category == "jalnoRa" || category == "clubMoments"-> ContentSource.CLUB_POST
                category == ContentSource.GROUP_PROMPT.value -> ContentSource.GROUP_PROMPT
                else -> ContentSource.JOURNAL
            }
        }

}
