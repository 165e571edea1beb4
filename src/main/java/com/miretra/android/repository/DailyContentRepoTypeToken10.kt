/*
 * Subclassing TypeToken keeps CreateWithAnsweredBy<Any> whole for Gson, despite erasure.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy

class DailyContentRepoTypeToken10 : TypeToken<CreateWithAnsweredBy<Any>>()
