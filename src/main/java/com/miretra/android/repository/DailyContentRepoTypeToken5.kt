/*
 * TypeToken subclass giving Gson the WelcomeCardResponse type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.flow.conversations.model.WelcomeCardResponse

class DailyContentRepoTypeToken5 : TypeToken<WelcomeCardResponse>()
