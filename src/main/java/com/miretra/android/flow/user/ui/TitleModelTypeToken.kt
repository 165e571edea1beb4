/*
 * Gives Gson the TitleModel type for parsing weekTheme title rows in the bucket feed.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.TitleModel

internal class TitleModelTypeToken : TypeToken<TitleModel>()
