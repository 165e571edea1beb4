/*
 * Friend suggestion parsed from JSON plus mutable UI state. Identity rests solely on userId, so
 * cards for one user match in sets and list searches even when their invite or progress state
 * differs.
 */
package com.miretra.android.data.model.home

import com.miretra.android.data.configs.ProgressBarStatus
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

data class FriendTypeCard(
    val profile: UserProfileModel,
    val phone: ContactsModel? = null,
    val email: String? = "",
    val userId: String,
    val type: String,
    var isInvited:Boolean = false,
    var isPbShow: Boolean = false,
    var relationship: String = "none",
    val userStatus:String? = "",
    @Transient var uiProgressState: ProgressBarStatus = ProgressBarStatus.DEFAULT,
){
    /**
     * For a non-FriendTypeCard argument this falls back to Any.equals, which is reference identity
     * and so false.
     */
    override fun equals(other: Any?): Boolean {
        if(other is FriendTypeCard)
            return userId == other.userId
        return super.equals(other)
    }

    override fun hashCode(): Int = userId.hashCode()
}
