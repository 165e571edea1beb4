/*
 * Subclassing TypeToken lets Gson obtain the WeeklyHeader type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader

internal class WeeklyHeaderTypeToken : TypeToken<WeeklyHeader>()
