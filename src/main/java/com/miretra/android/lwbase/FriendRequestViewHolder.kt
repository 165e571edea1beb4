/*
 * Binds one FriendTypeCard into a friend-request row, showing the name, a profile image or
 * initials, and an action button whose label, background and enabled state come from the card's
 * relationship and isPbShow flag. Clicks on the avatar, the button and the row container are
 * tagged with the adapter position and passed through onClick to the listener given to
 * setClickListener. That listener must be set before any click arrives. Tapping ADD sets isPbShow
 * on the card itself, so a later rebind of the same card keeps the spinner and blocks a second
 * request.
 */
package com.miretra.android.lwbase

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.miretra.android.R
import com.miretra.android.data.model.home.FriendTypeCard
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcore.model.UserProfileModel

open class FriendRequestViewHolder(parentView: View) : BaseViewHolder<Any>(parentView), View.OnClickListener {
    /**
     * Lateinit, so a click that reaches onClick before setClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnClickListener: View.OnClickListener

    override fun bindData(position: Int, itemObj: Any) {
        // Any item that is not a FriendTypeCard fails this cast with ClassCastException.
        val friendTypeCard = itemObj as FriendTypeCard
        loadProfileImage(friendTypeCard)
        itemView.findViewById<TextView>(R.id.tv_user_name).setText(friendTypeCard.profile.firstName + " " + friendTypeCard.profile.lastName)
        // The match ignores case, so "none" and "NONE" both show ADD; a null relationship compares
        // false and falls into the REQUESTED branch.
        if ((friendTypeCard.relationship.equals("none",true))) {
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setBackgroundResource(R.drawable.corner_radius)
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setText("ADD")
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setEnabled(true)
        } else {
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setBackgroundResource(R.drawable.rounded_corner_dark_grey_background)
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setBackgroundTintList(ColorStateList.valueOf(itemView.context.resources.getColor(R.color.dark_grey)))
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setText("REQUESTED")
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setEnabled(false)
        }

        // While a request is in flight only the spinner is shown; otherwise the enabled state is
        // derived from the relationship again, matching the label set above.
        if (friendTypeCard.isPbShow) {
            itemView.findViewById<ProgressBar>(R.id.pb_button).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ProgressBar>(R.id.pb_button).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.btn_frnd_action).setEnabled(friendTypeCard.relationship.equals("none",true))
        }

        // Tags carry the adapter position so the shared listener can find the row's item from the
        // clicked view alone.
        itemView.findViewById<TextView>(R.id.btn_frnd_action).setTag(getAdapterPosition())
        itemView.findViewById<ConstraintLayout>(R.id.cl_friend_request).setTag(getAdapterPosition())
        itemView.findViewById<ProgressBar>(R.id.pb_button).setTag(getAdapterPosition())

        itemView.findViewById<ImageView>(R.id.iv_user_avatar).setOnClickListener {
            // The avatar's position tag is set at click time rather than at bind time.
            itemView.findViewById<ImageView>(R.id.iv_user_avatar).setTag(getAdapterPosition())
            onClick(itemView.findViewById<ImageView>(R.id.iv_user_avatar))
        }
        itemView.findViewById<TextView>(R.id.btn_frnd_action).setOnClickListener {
            val actionText = itemView.findViewById<TextView>(R.id.btn_frnd_action).text as String
            // Only an ADD label with no spinner showing starts a request, so repeated taps while
            // the spinner is visible do nothing.
            if(!friendTypeCard.isPbShow && actionText.equals("ADD", ignoreCase = true)) {
                itemView.findViewById<TextView>(R.id.btn_frnd_action).setEnabled(false)
                // The button stores itself and the progress bar under id keys, letting the
                // listener reach both views from the clicked button.
                itemView.findViewById<TextView>(R.id.btn_frnd_action).setTag(R.id.btn_frnd_action, itemView.findViewById<TextView>(R.id.btn_frnd_action))
                itemView.findViewById<TextView>(R.id.btn_frnd_action).setTag(R.id.pb_button, itemView.findViewById<ProgressBar>(R.id.pb_button))
                itemView.findViewById<ProgressBar>(R.id.pb_button).visibility = View.VISIBLE
                friendTypeCard.isPbShow = true
                onClick(itemView.findViewById<TextView>(R.id.btn_frnd_action))
            }
        }

        itemView.findViewById<ConstraintLayout>(R.id.cl_friend_request).setOnClickListener{
            // The container carries the action button under its own id key for the listener.
            itemView.findViewById<ConstraintLayout>(R.id.cl_friend_request).setTag(R.id.cl_friend_request, itemView.findViewById<TextView>(R.id.btn_frnd_action))
            onClick(itemView.findViewById<ConstraintLayout>(R.id.cl_friend_request))
        }
    }

    private fun loadProfileImage(friendTypeCard: FriendTypeCard) {
        val profile: UserProfileModel = friendTypeCard.profile
        // A null or empty URL falls back to initials; otherwise Glide fills iv_user_pic and the
        // initials view is hidden.
        if (!TextUtils.isEmpty(profile.profileImageURL)) {
            Glide
                    .with(itemView.getContext())
                    .load(profile.profileImageURL)
                    .into(itemView.findViewById<ImageView>(R.id.iv_user_pic))
            itemView.findViewById<ImageView>(R.id.iv_user_pic).setVisibility(View.VISIBLE)
            itemView.findViewById<TextView>(R.id.tv_userInitials).setVisibility(View.GONE)
        } else {
            showInitials(profile)
        }
    }

    private fun showInitials(profileModel: UserProfileModel) {
        // INVISIBLE rather than GONE keeps the picture's layout space for the initials view.
        itemView.findViewById<ImageView>(R.id.iv_user_pic).setVisibility(View.INVISIBLE)
        val initials = StringBuilder()
        // Example: "John" and "Smith" become "JOHN SMITH", whose first character 'J' is the first
        // initial.
        val firstName = profileModel.firstName?.uppercase() + " " + profileModel.lastName?.uppercase()
        initials.append(firstName[0])
        // the second initial is the first character after the first space
        var loop = 0
        var c: Char
        // The loop stops at the first space; the joined string always contains the separator
        // space, so for "JOHN SMITH" it stops at index 4.
        while (loop < firstName.length) {
            c = firstName[loop]
            if (c == ' ') {
                break
            }
            loop++
        }
        // With index 4, character 5 'S' is appended, giving "JS"; an empty last name makes "JOHN "
        // of length 5, so 4 + 1 is not below 5 and only "J" is shown.
        if (loop + 1 < firstName.length) {
            c = firstName[loop + 1]
            val cUpper = Character.toUpperCase(c)
            initials.append(cUpper)
        }
        itemView.findViewById<TextView>(R.id.tv_userInitials).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_userInitials).text = initials.toString()
    }

    open fun setClickListener(onClickListener: View.OnClickListener) {
        this.mOnClickListener = onClickListener
    }

    /**
     * Every click in the row ends here and is forwarded unchanged to the registered listener.
     */
    override fun onClick(v: View?) {
        mOnClickListener.onClick(v)
    }

}
