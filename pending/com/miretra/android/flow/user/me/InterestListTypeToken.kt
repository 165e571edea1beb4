/*
 * Captures the generic type InterestListData so Gson can deserialize it.
 */
package com.miretra.android.flow.user.me

import com.google.gson.reflect.TypeToken
import dto.InterestListData

class InterestListTypeToken : TypeToken<InterestListData>()
