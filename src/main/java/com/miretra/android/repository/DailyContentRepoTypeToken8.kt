/*
 * TypeToken subclass giving Gson the ConversationData type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.data.model.home.ConversationData

class DailyContentRepoTypeToken8 : TypeToken<ConversationData>()
