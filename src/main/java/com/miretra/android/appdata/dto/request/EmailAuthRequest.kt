/*
 * Bundles an identity token and login type with optional first and last names, a timezone,
 * follow-request settings and an optional login hash.
 */
package com.miretra.android.appdata.dto.request

import app.remoteconfig2.RemoteConfigManager
import java.util.TimeZone

data class EmailAuthRequest(
        val id_token: String,
        val type: String,
        val fname: String? = null,
        val lname: String? = null,
        val timezone: String = TimeZone.getDefault().id,
        val followRequestDelayTime: Double = RemoteConfigManager.automatedFollowRequestDelay.delay_time,
        val followRequestType: String = RemoteConfigManager.automatedFollowRequestDelay.type,
        val loginHash: String? = null
)
