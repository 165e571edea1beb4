/*
 * Immutable author-and-quote pair that can travel both through kotlinx.serialization, under a
 * fixed serial name, and through an Android Parcel.
 */
package app.config2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.miretra.android.lwcore.Quote")
data class Quote(val author: String, val quote: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Author is written first, and createFromParcel reads the strings back in that same order.
        out.writeString(author)
        out.writeString(quote)
    }

    companion object CREATOR : Parcelable.Creator<Quote> {
        override fun createFromParcel(incoming: Parcel): Quote {
            // A null string in the parcel makes !! throw NullPointerException.
            return Quote(incoming.readString()!!, incoming.readString()!!)
        }

        override fun newArray(size: Int): Array<Quote?> {
            return arrayOfNulls(size)
        }
    }
}
