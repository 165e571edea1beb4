/*
 * Wraps an account type under one account property for privacy updates.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateAccountPrivacy(val account: UpdateAccountType)
