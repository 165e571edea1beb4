/*
 * Carries journal context for analytics. It moves between Android components as a Parcelable and
 * is also marked for kotlinx serialization. writeToParcel and ParcelCreator.createFromParcel must
 * read and write the fields in the same order. Enums travel as their names and are restored with
 * valueOf, so an unknown name throws. A null for a non-null enum string fails at the !! check.
 */
package app.analytics.events5

import analytics.WeekDay as CTJournalDay
import analytics.ShareSection
import analytics.Screen
import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
class JournalEventData(
    val day: CTJournalDay,
    val currentDay: Boolean,
    var screen: Screen,
    val type: ShareSection,
    var remindedByCount: Int = 0,
    var theme: String? = null,
    var userIdOfPartialPost: String? = null,
    var feedPostCount: Int? = null,
    val clubPartnership: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<JournalEventData> {
        override fun createFromParcel(parcel: Parcel) = JournalEventData(
            day = CTJournalDay.valueOf(parcel.readString()!!),
            currentDay = parcel.readInt() != 0,
            screen = Screen.valueOf(parcel.readString()!!),
            type = ShareSection.valueOf(parcel.readString()!!),
            remindedByCount = parcel.readInt(),
            theme = parcel.readString(),
            userIdOfPartialPost = parcel.readString(),
            // a leading flag tells whether a count follows
            feedPostCount = parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            clubPartnership = parcel.readString()
        )

        override fun newArray(size: Int): Array<JournalEventData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(day.name)
        // A Boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (currentDay) 1 else 0)
        out.writeString(screen.name)
        out.writeString(type.name)
        out.writeInt(remindedByCount)
        out.writeString(theme)
        out.writeString(userIdOfPartialPost)
        // When feedPostCount is set, the inner writeInt(1) runs before the outer call, so 5 is
        // written as 1 then 5 and a set 0 as 1 then 0. A null is written as a single 0, which
        // matches the flag read in createFromParcel.
        out.writeInt(feedPostCount?.let {
            out.writeInt(1)
            it
        } ?: 0)
        out.writeString(clubPartnership)
    }
}
