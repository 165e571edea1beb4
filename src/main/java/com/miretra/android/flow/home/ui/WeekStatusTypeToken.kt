/*
 * Gson type token exposing WeekStatus as a runtime Type for deserialization.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus

internal class WeekStatusTypeToken : TypeToken<WeekStatus>()
