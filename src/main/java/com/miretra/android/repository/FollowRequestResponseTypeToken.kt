/*
 * Subclassing TypeToken keeps FollowRequestResponse available to Gson as a runtime type.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.activity.FollowRequestResponse

class FollowRequestResponseTypeToken : TypeToken<FollowRequestResponse>()
