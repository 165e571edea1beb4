/*
 * Upcoming-birthday response that wraps one BirthdayUpcomingResult and extends BaseResponse.
 */
package com.miretra.android.appdata.dto.response

data class BirthdayUpcoming(
    val result: BirthdayUpcomingResult
) : BaseResponse()
