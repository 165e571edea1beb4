/*
 * Anonymous-style TypeToken subclass capturing PlainTextModel for Gson deserialization by Type.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel

class DailyContentRepoTypeToken1 : TypeToken<PlainTextModel>()
