/*
 * Response to deleting a daily prompt, adding an optional ProfileStreak result to BaseResponse.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.ProfileStreak

class DeleteDailyPromptResponse(val result: ProfileStreak? = null) : BaseResponse()
