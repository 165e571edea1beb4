/*
 * Gson type token exposing WeeklySummaryCard as a runtime Type for deserialization.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.WeeklySummaryCard

internal class WeeklySummaryCardTypeToken : TypeToken<WeeklySummaryCard>()
