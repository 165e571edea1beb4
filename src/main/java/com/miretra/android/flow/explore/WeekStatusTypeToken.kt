/*
 * Subclass keeps the WeekStatus type at runtime for Gson parsing.
 */
package com.miretra.android.flow.explore

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus

class WeekStatusTypeToken : TypeToken<WeekStatus>()
