/*
 * Wraps the mentions state. It fits UpdatePrivacySettings' untyped privacy field.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateMentionsPrivacy(val mentions: UpdateState)
