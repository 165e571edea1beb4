/*
 * Subclassing TypeToken lets Gson obtain the PlainTextModel type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel

internal class PlainTextModelTypeToken : TypeToken<PlainTextModel>()
