/*
 * Gson TypeToken subclass that keeps UserPopupDetailsResponse's full type available at runtime for
 * parsing.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.UserPopupDetailsResponse

class UserPopupDetailsType : TypeToken<UserPopupDetailsResponse>()
