/*
 * Parcelable holder for share context fields; each default equals the matching
 * ShareExternallyDoneEvent default, with isImagePresent matching imagePresent.
 */
package app.welroto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelroToCardEventData(
    val method: SyncMethod = SyncMethod.MANUAL,
    val self: Boolean = true,
    val postUserId: String? = null,
    val sameDayFeed: Boolean = false,
    val journalShared: Boolean = false,
    val isImagePresent: Boolean = false,
) : Parcelable
