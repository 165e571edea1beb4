/*
 * Captures the generic type FollowersFollowingCountSocketModel for Gson; its constructor is
 * internal, so only this module can create it.
 */
package com.miretra.android.flow.user.me

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.socket.model.response.FollowersFollowingCountSocketModel

class FollowersCountTypeToken internal constructor() :
    TypeToken<FollowersFollowingCountSocketModel>()
