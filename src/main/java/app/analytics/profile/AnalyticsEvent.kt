/*
 * Makes an analytics event's name, category and screen passable through an Android Parcel:
 * writeToParcel writes three strings, and the nested creator reads them back in that order,
 * rebuilding the screen from its enum name.
 */
package app.analytics.profile

import analytics.Screen

import android.os.Parcel
import android.os.Parcelable

class AnalyticsEvent(
    private val name: String,
    private val category: String,
    private val screen: Screen
) : Parcelable {

    fun getCategory(): String = category

    fun getName(): String = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(category)
        out.writeString(screen.name)
    }

    class AnalyticsEventCreator: Parcelable.Creator<AnalyticsEvent> {

        /**
         * Reads must follow the write order; a null string fails the !! check, and a name Screen
         * lacks makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): AnalyticsEvent {
            return AnalyticsEvent(
                parcel.readString()!!,
                parcel.readString()!!,
                Screen.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AnalyticsEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsEvent> = AnalyticsEventCreator()
    }
}
