package com.miretra.android.flow.clubs.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.TitleModel

/**
 * Gson type token that gives fromJson the TitleModel type for weekTheme entries.
 */
class TitleModelTypeToken : TypeToken<TitleModel>()
