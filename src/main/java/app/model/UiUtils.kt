/*
 * Groups stateless UI helpers in a companion object. It converts dp to pixels from display
 * metrics, builds weekday and check-in labels from resources, and turns taggable users into
 * FriendInfo entries. It also maps content-type keys and fragment classes to analytics enums and
 * checks whether a Context can still be used. getCheckInMessage builds on getWeekdayName, passing
 * Date.getDay() as the array index. No state is kept between calls.
 */
package app.model

import analytics.ContentType
import analytics.Screen
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import app.config2.LayoutIds
import app.config2.StringRes
import app.friends.FriendInfo
import app.image.DateUtils
import com.miretra.android.lwcore.model.TaggableUserModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.lwcore.photo.ui.EditPostPhotoFragment
import com.miretra.android.lwcore.photo.ui.PhotoPreviewFragment
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import java.util.Date

class UiUtils {

    companion object {

        /**
         * Scales by the physical horizontal density xdpi over the 160 dpi baseline and rounds:
         * with xdpi 320, 10 dp gives 20 px.
         */
        fun dpToPx(dp: Int, context: Context): Int {
            val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
            val px: Int = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
            return px
        }

        /**
         * Reads the string array at LayoutIds.ITEM_LAYOUT and returns entry day; a day outside the
         * array throws ArrayIndexOutOfBoundsException.
         */
        fun getWeekdayName(resources: Resources, day: Int): String {
            val weekdays: Array<String> = resources.getStringArray(LayoutIds.ITEM_LAYOUT)
            return weekdays[day]
        }

        /**
         * A null list yields an empty list; otherwise each tagged user becomes one FriendInfo, in
         * the same order.
         */
        fun buildTaggedUsers(taggedUserModelList: MutableList<TaggableUserModel>?): List<FriendInfo> {
            val friendInfoList: MutableList<FriendInfo> = ArrayList<FriendInfo>()

            if (taggedUserModelList != null) {
                for (taggedUser: TaggableUserModel in taggedUserModelList) {
                    val taggedUserProfile: UserProfileModel = taggedUser.member.profile
                    // The full name is split on single spaces and rejoined with non-breaking
                    // spaces (U+00A0), which keeps it on one line. "Ann Lee" becomes a name of
                    // Ann, U+00A0, Lee, and a display name of the same with a leading "@".
                    val names: List<String> = taggedUserProfile.fullName.split(" ")

                    val nameBackingString: StringBuilder = StringBuilder()
                    val displayNameBackingString: StringBuilder = StringBuilder()

                    displayNameBackingString.append("@")

                    // The loop stops one short of the last part so no separator trails; a one-word
                    // name skips the loop and is appended whole.
                    for (i in 0..<names.size - 1) {
                        nameBackingString.append(names.get(i)).append('\u00A0')
                        displayNameBackingString.append(names.get(i)).append('\u00A0')
                    }

                    nameBackingString.append(names.get(names.size-1))
                    displayNameBackingString.append(names.get(names.size-1))

                    val name: String = nameBackingString.toString()
                    val displayName: String = displayNameBackingString.toString()
                    val userId = taggedUser.member.userId
                    val initials = taggedUserProfile.initials
                    val imageUrl = taggedUserProfile.profileImageURL

                    friendInfoList.add(FriendInfo(name, displayName, userId, initials, imageUrl))
                }
            }

            return friendInfoList
        }

        /**
         * Parses a yyyy-MM-dd string and compares only the weekday numbers from Date.getDay(), 0
         * for Sunday to 6 for Saturday, not calendar days.
         */
        fun getCheckInMessage(context: Context, stringDate: String): String {
            val date: Date? = DateUtils.parseDate(stringDate, "yyyy-MM-dd")
            if (date != null) {
                val today: Date = Date()
                // Today on weekday 3 and the date on weekday 2 gives 1, the yesterday label.
                // Weekdays 2 and 3 give -1, the tomorrow label, and any other difference uses the
                // date's weekday name.
                val day: Int = today.day - date.day
                return when (day) {
                    0 -> context.resources.getString(
                        StringRes.CHECK_IN_FORMAT,
                        context.getString(StringRes.CHECK_IN_TODAY)
                    )

                    -1 -> context.resources.getString(
                        StringRes.CHECK_IN_FORMAT,
                        context.getString(StringRes.CHECK_IN_TOMORROW)
                    )

                    1 -> context.resources.getString(
                        StringRes.CHECK_IN_FORMAT,
                        context.getString(StringRes.CHECK_IN_YESTERDAY)
                    )

                    else -> context.resources.getString(
                        StringRes.CHECK_IN_FORMAT,
                        getWeekdayName(context.getResources(), date.day)
                    )
                }
            } else {
                // When parsing yields null, the label is this fixed English text rather than a
                // string resource.
                return "Today's Check In"
            }
        }

        /**
         * Maps content-type keys to ContentType; any unlisted key falls back to BLANKS_GENERAL,
         * the same result as "blanks_general".
         */
        fun parseQuestionType(type: String): ContentType {
            return when (type) {
                "question_general" -> ContentType.QUESTION_GENERAL
                "image_general" -> ContentType.IMAGE_GENERAL
                "question_word" -> ContentType.QUESTION_WORD
                "blanks_general" -> ContentType.BLANKS_GENERAL
                "blanks_list" -> ContentType.BLANKS_LIST
                "blanks_quote" -> ContentType.BLANKS_QUOTE

                else -> ContentType.BLANKS_GENERAL
            }
        }

        /**
         * Picks the analytics screen by the fragment's class; null or any other fragment gives
         * Screen.NA.
         */
        fun getJournalSource(fragment: Fragment?): Screen {
            if (fragment is FillPathFragmentNew) {
                return Screen.JOURNAL_COMPOSE;
            } else if (fragment is PhotoPreviewFragment) {
                return Screen.JOURNAL_PHOTO_PREVIEW;
            } else if (fragment is EditPostPhotoFragment) {
                return Screen.EDIT_PHOTO;
            }

            return Screen.NA;
        }

        /**
         * Null is not alive, and neither is an Activity that is destroyed or finishing; any other
         * non-null Context counts as alive.
         */
        fun isContextAlive(context: Context?): kotlin.Boolean {
            if (context == null) return false

            if (context is Activity) {
                if (context.isDestroyed || context.isFinishing) {
                    return false
                }
            }

            return true
        }
    }
}
