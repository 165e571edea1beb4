/*
 * Carries an account type as a free-form string with no checks.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateAccountType(val type: String)
