/*
 * Holds group details in a mutable data class that round-trips through JSON with Gson, via parse
 * and toJsonString.
 */
package app.groups.analytics

import com.google.gson.Gson

data class GroupData(var groupId: String?,
                     var customGroupId: String? = null,
                     var contentId: String? = "",
                     var totalCount: Int? = 0,
                     var memberCount: Int? = 0,
                     var promptTitle: String? = "",
                     var fromScreen: String? = "",
                     var creatorUserId: String? = "",
                     var answerCount: Int? = 0,
                     var badge: Int? = 0,
                     var packName: String? = null,
                     var packId: String? = null,
                     var widgetType: String? = null,
                     var newMemberCount: Int? = null
                     ) {
                         companion object GroupDataParser {
                             /**
                              * A new Gson is made on each call, and malformed JSON makes Gson
                              * throw. Fields missing from the string may be left null rather than
                              * taking the defaults above, so readers should handle null.
                              */
                             fun parse(srcJSON: String): GroupData = Gson().fromJson(srcJSON, GroupData::class.java)
                         }

                         fun toJsonString(): String = Gson().toJson(this)
}
