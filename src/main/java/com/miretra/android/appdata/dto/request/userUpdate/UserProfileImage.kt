/*
 * Wraps a single profile image URL, which is null unless set.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UserProfileImage(
    var profileImageURL: String? = null,
)
