/*
 * Models the constants payload as nested data classes under a single result, on top of
 * BaseResponse. Result groups the user, onboarding text, info screens, config, ambassador and a DM
 * toggle flag. Fields typed nullable with a null default may be left out when building them.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.AmbassadorModel

data class GetConstantsResponse(
    val result : Result
) : BaseResponse()
{
    data class Status(
        val error: Int,
        val message: String
    )

    data class Result(
        var user: User,
        val onboarding: Onboarding,
        val miretraInfo: MiretraInfo,
        val config: ConfigInfo,
        val ambassador: AmbassadorModel,
        val dmAcceptDenyToggle: Boolean
    ) {
        /**
         * Unlike its siblings, User and its fields are var, so the user data can be replaced or
         * edited after construction.
         */
        data class User(
            var gender: List<String>,
            var shortBio: ShortBio
        )
        data class Onboarding(
            val dayText: String
        )
        data class ConfigInfo(
            val loginHash: String? = null
        )
        /**
         * Only headers and safetyInfo may be null here; info and cta are required.
         */
        data class MiretraInfo(
            val info: List<Info>,
            val headers: Headers? = null,
            val cta: Cta,
            val safetyInfo: SafetyInfo? = null
        )
        /**
         * subTitle is nullable but has no default, so every caller must pass it, even as null.
         */
        data class Info(
            val title: String,
            val subTitle: String?,
            val description: String
        )
        data class Headers(
            val imageURL: String? = null
        )
        data class SafetyInfo(
            val text: String? = null,
            val imageURL: String? = null
        )
    }
}
