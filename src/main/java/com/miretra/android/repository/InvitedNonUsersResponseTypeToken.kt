/*
 * Subclassing TypeToken keeps InvitedNonUsersResponse available to Gson as a runtime type.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.activity.InvitedNonUsersResponse

class InvitedNonUsersResponseTypeToken : TypeToken<InvitedNonUsersResponse>()
