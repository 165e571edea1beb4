/*
 * Gathers stateless direct-message helpers in a companion object. It builds relative date and time
 * labels from the midnight boundaries of the local calendar, reads a reply's sender from nested
 * JSON, and maps friend-request states to labels. It also has small string helpers for names and
 * user id lists, and flag lookups in metadata JSON. The eligibility lookup reads a JSON string
 * from ChatModule.appPreferences and turns it into a DTO with Gson. No method keeps state between
 * calls, so they can be called in any order.
 */
package app.chat3

import app.chat.ChatModule
import app.image.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksdm.model.ReplyToUserInfo
import com.miretra.android.longwalksnetwork.model.CheckDMFeatureEligibilityDto
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class DirectMessageUtils {

    companion object {

        /**
         * Returns "Today" for any moment after local midnight today, later days included, and
         * "Yesterday" for the day before. Any other date gets the English month name and the day
         * with an ordinal suffix.
         */
        fun getDateLabel(date: Date): String {
            // get todays date
            val today = Calendar.getInstance()
            // Resetting the 24-hour field, the minute and the second moves the calendar to the
            // start of the current day, which is the boundary for both labels.
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            val dateToday = today.time

            // get yesterday date
            today.add(Calendar.DAY_OF_MONTH, -1)
            val dateYesterday = today.time

            // today check
            if (date.after(dateToday)) {
                return "Today"
            }
            else if (date.after(dateYesterday) && date.before(dateToday)) {
                return "Yesterday"
            }
            else {
                // build exact date label
                val format : SimpleDateFormat

                // get day from date
                val formatDay = java.text.SimpleDateFormat("d", Locale.ENGLISH)
                val day = formatDay.format(date).toString()

                // format 1st, 2nd, 3rd, 4th... dates
                if (day.endsWith("1") && !day.endsWith("11")) {
                    format = java.text.SimpleDateFormat("MMMM d'st'", Locale.ENGLISH)
                }
                else if (day.endsWith("2") && !day.endsWith("12")) {
                    format = java.text.SimpleDateFormat("MMMM d'nd'", Locale.ENGLISH)
                }
                else if (day.endsWith("3") && !day.endsWith("13")) {
                    format = java.text.SimpleDateFormat("MMMM d'rd'", Locale.ENGLISH)
                }
                else {
                    format = java.text.SimpleDateFormat("MMMM d'th'", Locale.ENGLISH)
                }
                // The quoted suffix in the chosen pattern is copied literally, so the result is
                // the full month name followed by a day such as "22nd".
                return format.format(date)
            }
        }

        /**
         * Labels a timestamp in epoch milliseconds: a 12-hour clock time for today and "Yesterday"
         * for the previous day. Earlier dates this year get month and day, and older ones also get
         * a two-digit year.
         */
        fun formatMessageTime(timestamp : Long) : String {
            val today = Calendar.getInstance()
            // HOUR is the 12-hour field, so it is paired with AM_PM set to AM to land on midnight
            // of the current day.
            today.set(Calendar.HOUR, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.AM_PM, Calendar.AM)

            val dateToday = today.time

            today.add(Calendar.DAY_OF_MONTH, -1)
            val dateYesterday = today.time

            val chatDate = Date(timestamp)

            // This reuses the calendar moved back to today, so the year is the current one.
            today.add(Calendar.DAY_OF_MONTH, 1)
            // With the calendar back on today's midnight, setting January and day 1 gives midnight
            // of the first day of the current year.
            today.set(Calendar.MONTH, Calendar.JANUARY)
            today.set(Calendar.DATE, 1)
            val dateStartOfYear = today.time

            // today check
            if (chatDate.after(dateToday)) {
                return DateUtils.formatDate(chatDate, "hh:mm aa")
            } else if (chatDate.after(dateYesterday) &&
                chatDate.before(dateToday)
            ) {
                return "Yesterday"
            } else if (chatDate.before(dateStartOfYear)) {
                return DateUtils.formatDate(chatDate, "MMM dd, yy")
            } else {
                return DateUtils.formatDate(chatDate, "MMM dd")
            }
        }

        /**
         * Reads the sender at entities.sender.entity. org.json getJSONObject and getString throw
         * JSONException when a key is missing, so only avatar is optional, and it becomes null
         * when absent.
         */
        fun parseReplyUserInfo(data : JSONObject, currentUserId : String) : ReplyToUserInfo {
            val parent = data
            val jsonSender = parent.getJSONObject("entities").getJSONObject("sender")
            val senderInfo = jsonSender.getJSONObject("entity")
            var username = senderInfo.getString("name")

            val profileImageUrl = if (senderInfo.has("avatar")) senderInfo.getString("avatar") else null
            val senderId = senderInfo.getString("uid")

            // The uid is compared to the current user's id ignoring case, and a match replaces the
            // name with "You".
            if (currentUserId.equals(senderId, ignoreCase = true)) {
                username = "You";
            }

            return ReplyToUserInfo(username, profileImageUrl, senderId)
        }

        /**
         * Maps a raw state string to the lowercased toString() of the FriendRequestState whose
         * state field equals it; any other input yields the lowercased label of NA.
         */
        fun getStateLabel(state: String): String {
            return when (state) {
                FriendRequestState.ACCEPTED.state -> FriendRequestState.ACCEPTED.toString().lowercase()
                FriendRequestState.DENIED.state -> FriendRequestState.DENIED.toString().lowercase()
                FriendRequestState.DENIED_BY_OTHER.state -> FriendRequestState.DENIED_BY_OTHER.toString().lowercase()
                FriendRequestState.REQUEST_SENT.state -> FriendRequestState.REQUEST_SENT.toString().lowercase()
                FriendRequestState.PENDING_REQUEST.state -> FriendRequestState.PENDING_REQUEST.toString().lowercase()
                else -> FriendRequestState.NA.toString().lowercase()
            }
        }

        /**
         * Lowercases with the device's default locale, so the result for some letters can differ
         * between locales.
         */
        fun normalizeUserId(userId : String) : String {
            return userId.lowercase(Locale.getDefault())
        }

        /**
         * Splits on single spaces and keeps only the first two parts: "Ann Marie Lee" gives
         * ("Ann", "Marie"), and a name without a space gives (name, "").
         */
        fun splitUsername(username : String) : Pair<String, String> {
            if (username.contains(" ")) {
                val names = username.split(" ")
                return Pair(names[0], names[1])
            }

            return Pair(username, "")
        }

        /**
         * Appends a comma after every id, the last one included: ["a", "b"] gives "a,b,", and an
         * empty list gives an empty string.
         */
        fun joinUserIds(userIds : List<String>) : String {
            var userIdsStr = StringBuilder()
            for (userId in userIds) {
                userIdsStr.append(userId).append(",")
            }
            return userIdsStr.toString()
        }

        /**
         * Reads the stored JSON under the key "dmFeatureEligibility" and deserializes it with Gson
         * into the DTO; a null from preferences returns null without parsing.
         */
        fun getDmFeatureEligibility() : CheckDMFeatureEligibilityDto? {
            val json = ChatModule.appPreferences
                .getString("dmFeatureEligibility", "");

            if (json == null) return null;

            val gson = Gson();
            val type = object : TypeToken<CheckDMFeatureEligibilityDto?>() {}.type;

            return gson.fromJson(json, type)
        }

        /**
         * A missing isBot key counts as false. When the key is present, org.json getBoolean
         * accepts a boolean or the strings "true"/"false" and throws JSONException for anything
         * else.
         */
        fun isBotMetadata(metadata : JSONObject) : Boolean {
            return if (metadata.has("isBot")) metadata.getBoolean("isBot") else false
        }

        /**
         * Same lookup as isBotMetadata, applied to the isDeactivated key.
         */
        fun isDeactivatedMetadata(metadata : JSONObject) : Boolean {
            return if (metadata.has("isDeactivated")) metadata.getBoolean("isDeactivated") else false
        }

        /**
         * Returns null only when the userId key is absent.
         */
        fun getUserIdFromMetadata(metadata : JSONObject) : String? {
            return if (metadata.has("userId")) metadata.getString("userId") else null
        }
    }
}
