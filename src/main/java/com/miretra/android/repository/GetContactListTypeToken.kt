/*
 * Gson type token keeping the SearchUserResultDto type for runtime deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto

class GetContactListTypeToken : TypeToken<SearchUserResultDto>()
