/*
 * Wraps the comments state. It fits UpdatePrivacySettings' untyped privacy field.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateCommentsPrivacy(val comments: UpdateState)
