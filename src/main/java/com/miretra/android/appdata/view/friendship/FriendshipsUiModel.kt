/*
 * Holds six separately replaceable lists for the friends screens: contact users, the same kind of
 * users grouped under header rows, accepted friends, upcoming birthdays, reminder candidates and
 * pending relations.
 */
package com.miretra.android.appdata.view.friendship

import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.FriendListApplicableToRemind
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.UpcomingBirthdayData

/**
 * The friends tab's lists from one load round (FriendshipViewModel fills it, the friends screens read it).
 */
class FriendshipsUiModel {
    var longWalkContactsData: MutableList<ContactResponse.Result.MiretraUsers.Data> = mutableListOf()
    /**
     * Each entry is either a header row or a contact row, as HeaderModel defines it.
     */
    var groupedLongWalkContact: List<HeaderModel<ContactResponse.Result.MiretraUsers.Data, String>> = emptyList()
    var myMiretraFriendList: MutableList<RelationShipModel.Result.Data> = mutableListOf()
    var birthdayUpcoming: List<UpcomingBirthdayData> = emptyList()
    var friendsToBeRemindedData: MutableList<FriendListApplicableToRemind.Result.Data> = mutableListOf()
    var pendingFriendRelationShipData: MutableList<RelationShipModel.Result.Data> = mutableListOf()

    /**
     * True only when the first four lists are empty; the reminder and pending lists are not
     * checked, so they may still hold rows.
     */
    fun isAllListEmpty() = longWalkContactsData.isEmpty() && groupedLongWalkContact.isEmpty() &&
        myMiretraFriendList.isEmpty() && birthdayUpcoming.isEmpty()

    companion object {
        const val MIRETRA_CONTACT = "miretra_contact"
        const val PENDING_RELATION = "pending_relation"
    }
}
