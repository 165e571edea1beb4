/*
 * Acts as the click callback for joined-club headers, opening the club's feed and then sending a
 * click event.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.flow.clubs.model.JoinedClubsHeader

internal class ClubClickHandler(private val joinedClubs:List<JoinedClubsHeader>,private val fragment:MeFragment) :
    (JoinedClubsHeader)->Unit{


    fun onClubClicked(joinedClubsHeader: JoinedClubsHeader){
        // indexOf gives -1 when the header is not in the list, and a header without a club id does
        // nothing.
        val index = joinedClubs.indexOf(joinedClubsHeader)

        if (joinedClubsHeader.clubId != null) {
            fragment.openMyClubFeedFragment(joinedClubsHeader.clubId, joinedClubsHeader.title)
            fragment.sendClubClickedEvent(index, joinedClubsHeader)
        }
    }

    override fun invoke(joinedClubsHeader: JoinedClubsHeader) {
        return onClubClicked(joinedClubsHeader)
    }
}
