/*
 * Captures the generic type CurrentUserAnswerData so that Gson can read it at runtime.
 */
package com.miretra.android.base

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CurrentUserAnswerData

class CurrentUserAnswerTypeToken : TypeToken<CurrentUserAnswerData>()
