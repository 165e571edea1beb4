/*
 * Groups a user's account, comment and mention privacy settings with an optional direct-message
 * toggle.
 */
package com.miretra.android.data.model.user.getUserDetail

data class Privacy(
    val account : Account,
    val comments : Comment,
    val mentions : Mention,
    val dmToggle: DmToggle?
)
