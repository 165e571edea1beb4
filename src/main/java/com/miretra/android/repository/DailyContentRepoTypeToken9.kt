/*
 * TypeToken subclass giving Gson the ActiveConversationHomeModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.data.model.home.ActiveConversationHomeModel

class DailyContentRepoTypeToken9 : TypeToken<ActiveConversationHomeModel>()
