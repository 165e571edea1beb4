/*
 * Models the events-keys payload, whose result wraps one config holding a mixpanel_key string.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.longwalksnetwork.model.BaseResponse

data class GetEventsKeysResponse(
    val result : Result
) : BaseResponse()
{
    data class Status(
        val error: Int,
        val message: String
    )

    data class Result(
        val config: ConfigInfo
    )
    {
        /**
         * The key is a non-null String with no default, so it must always be supplied.
         */
        data class ConfigInfo(
            val mixpanel_key: String
        )
    }
}
