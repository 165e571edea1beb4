/*
 * TypeToken subclass giving Gson the PlainTextModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel

class DailyContentRepoTypeToken6 : TypeToken<PlainTextModel>()
