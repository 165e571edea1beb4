/*
 * TypeToken subclass giving Gson the TitleModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.TitleModel

class DailyContentRepoTypeToken14 : TypeToken<TitleModel>()
