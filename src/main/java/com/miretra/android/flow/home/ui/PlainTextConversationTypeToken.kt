/*
 * Gson type token whose generic superclass gives Gson the PlainTextModel type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel

internal class PlainTextConversationTypeToken : TypeToken<PlainTextModel>()
