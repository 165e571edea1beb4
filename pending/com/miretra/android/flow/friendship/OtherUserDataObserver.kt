/*
 * Applies another user's fetched brief profile to the profile fragment's screen. On each non-null
 * result it stores the profile and relationship on the fragment, pushes profile, bio, ambassador
 * and streak into data binding, sets the listen views, and then shapes the add, accept and cancel
 * controls by relationship status. The click handlers it creates take this observer and reach the
 * fragment through its public field. For friends it also saves a recent profile search when the
 * fragment requires one, and it hides all friendship buttons.
 */
package com.miretra.android.flow.friendship

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.db.entity.RecentProfileSearch
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.listen.ListenItem
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.utils.hide
import com.miretra.android.utils.onClick
import com.miretra.android.utils.show

internal class OtherUserDataObserver(
    val fragment : ShowOtherUserProfileFragment,
) : Observer<BaseResponseDataGeneral<UserBriefModel>> {
    @SuppressLint("SetTextI18n")
    override fun onChanged(response: BaseResponseDataGeneral<UserBriefModel>?) {
        // A null response, result or data leaves the screen untouched.
        val success = response?.result?.data
        if (success != null) {
            val relation = success.relation
            fragment.userProfileModel = success.profile
            // setVariable takes generated binding variable ids. The profile goes to both the root
            // binding and the nested ppv binding.
            fragment.binding.setVariable(53,success.profile)
            fragment.binding.ppv.setVariable(53,success.profile)
            fragment.binding.setVariable(59,success.shortBio)
            fragment.binding.setVariable(2,success.profile.ambassador)
            fragment.binding.setVariable(54,success.streak)
            // The options sheet reads this status later to choose its labels.
            fragment.newGoingToRelationshipStatus = success.relation
            fragment.isMyFriend = success.relation == "friends"
            val isBlocked = success.relation == "blocked"
            // Each flag is true only when its field equals the filled-icon value. A null field or
            // any other value gives false.
            fragment.isListener = response?.result?.listenedByUser != null && response?.result?.listenedByUser == ListenItem.ListenType.FILLED_ICON.value
            fragment.isListening = response?.result?.listeningToUser != null && response?.result?.listeningToUser == ListenItem.ListenType.FILLED_ICON.value
            // isListener controls the listening indicator, and isListening picks the filled or
            // empty icon on the listen action.
            if (fragment.isListener){
                fragment.binding.imgListening.show()
            }else{
                fragment.binding.imgListening.hide()
            }
            if (fragment.isListening) {
                fragment.binding.imgListenAction.setImageResource(R.drawable.ic_listen_filled)
            } else {
                fragment.binding.imgListenAction.setImageResource(R.drawable.ic_listen_empty)
            }
            // Friends and blocked users get neither listen view, overriding the choices just made.
            if (fragment.isMyFriend || isBlocked) {
                fragment.binding.imgListening.hide()
                fragment.binding.imgListenAction.hide()
            }
            // The text view and the button get separate handler instances, but both run the same
            // add-friend steps.
            fragment.view!!.findViewById<TextView>(ViewIds.tv_add_button)
                .onClick(AddButtonTextClick(this))
            fragment.binding.btnAddFriend.onClick(AddButtonClick(this))
            // "none" is matched ignoring case and the other two exactly. Any other status, such as
            // "friends" or "blocked", leaves these controls as they were.
            when{
                relation.equals("none", ignoreCase = true) -> {
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_cancel_button).hide()                                    //Hiding the cancel text
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_page_title).hide()                                    //Hiding the page title
                    fragment.binding.tvAddButton.text = fragment.getString(R.string.add_friend)
                    fragment.binding.btnAddFriend.text = fragment.getString(R.string.add_friend)
                    fragment.binding.tvCancelButton.visibility = View.GONE
                    fragment.binding.tvAddButton.visibility = View.VISIBLE
                }
                // Outgoing request: both add controls read REQUESTED, a fixed label that is not a
                // string resource, and the cancel view is hidden.
                relation == "requested" ->{
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_page_title).hide()                                    //Hiding the page title
                    fragment.binding.tvAddButton.text = "REQUESTED"
                    fragment.binding.btnAddFriend.text = "REQUESTED"
                    fragment.binding.tvCancelButton.visibility = View.GONE
                    fragment.binding.tvAddButton.visibility = View.VISIBLE
                }
                // Incoming request: the cancel view becomes a decline control, and the title shows
                // the first name followed by the request text.
                relation == "pending" ->{
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_cancel_button).onClick(DeclineFriendClick(this))
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_cancel_button).show()
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_page_title).show()
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_page_title).text =
                        "${fragment.userProfileModel?.firstName} ${fragment.getString(R.string.has_requested_to_be_friend)}"
                    fragment.view!!.findViewById<TextView>(ViewIds.tv_add_button).text = fragment.getString(R.string.accept)
                    fragment.binding.btnAddFriend.text = fragment.getString(R.string.accept)
                    fragment.binding.tvAddButton.visibility = View.VISIBLE
                    fragment.binding.tvCancelButton.visibility = View.VISIBLE
                }
            }
            // Friends: the hide value is kept as checkRelationShip, a recent search may be saved,
            // and the add, text and cancel controls are hidden.
            if (fragment.isMyFriend){
                fragment.checkRelationShip = success.hide
                if (fragment.isProfileSearchSaveRequired()){
                    // Destructuring takes the profile's second, fourth and fifth components, so
                    // reordering the profile's properties changes what is saved.
                    val (_,userImage,_,bio,firstName,_) = success.profile
                    fragment.recentProfileSearchRepo.insertRecentProfileSearched(RecentProfileSearch(success.userId,userImage,bio,firstName))
                }
                fragment.binding.btnAddFriend.visibility = View.GONE
                fragment.binding.tvAddButton.visibility = View.GONE
                fragment.binding.tvCancelButton.visibility = View.GONE
            }
        }
    }
}
