/*
 * Combines an untyped privacy payload, such as these wrappers, with the base fields.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdatePrivacySettings(val privacy: Any) : BaseUserUpdateRequest()
