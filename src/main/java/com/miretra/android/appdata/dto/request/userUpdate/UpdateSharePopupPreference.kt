/*
 * Carries one flag for whether automatic external sharing was denied.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateSharePopupPreference(val autoExternalShareDenied:Boolean)
