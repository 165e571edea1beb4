/*
 * Subclassing TypeToken lets Gson obtain the TitleModel type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.TitleModel

internal class TitleModelTypeToken : TypeToken<TitleModel>()
