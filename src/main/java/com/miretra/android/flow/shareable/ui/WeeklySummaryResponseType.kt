/*
 * Gives Gson the WeeklySummaryResponse type as a token for fromJson.
 */
package com.miretra.android.flow.shareable.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse

internal class WeeklySummaryResponseType : TypeToken<WeeklySummaryResponse>()
