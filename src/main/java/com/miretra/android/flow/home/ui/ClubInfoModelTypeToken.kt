package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel

/** Gson type token for ClubInfoModel. */
class ClubInfoModelTypeToken : TypeToken<ClubInfoModel>()
