/*
 * Parcelable carrier for the checklist event context, so it can be passed between Android
 * components.
 */
package app.analytics4

import analytics.Screen
import analytics.WeekDay

import android.os.Parcel
import android.os.Parcelable

data class ObChecklistEventData(val day: WeekDay = WeekDay.NA, val sameDayFeed: Boolean = false, val theme: String? = null, val currentDayJournalShared: Boolean = false, val navigatedFrom: Screen) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: day name, flag, theme, flag, screen name. A
     * null or unknown enum name makes !! or valueOf throw.
     */
    private constructor(`in`: Parcel) : this(
        WeekDay.valueOf(`in`.readString()!!),
        `in`.readInt() != 0,
        `in`.readString(),
        `in`.readInt() != 0,
        Screen.valueOf(`in`.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day.name)
        // Booleans go over as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (sameDayFeed) 1 else 0)
        dest.writeString(theme)
        dest.writeInt(if (currentDayJournalShared) 1 else 0)
        dest.writeString(navigatedFrom.name)
    }

    internal class ObChecklistEventDataCreator : Parcelable.Creator<ObChecklistEventData> {
        override fun createFromParcel(`in`: Parcel): ObChecklistEventData {
            return ObChecklistEventData(`in`)
        }

        override fun newArray(size: Int): Array<ObChecklistEventData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObChecklistEventData> = ObChecklistEventDataCreator()
    }
}
