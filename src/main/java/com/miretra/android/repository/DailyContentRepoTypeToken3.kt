/*
 * Subclassing TypeToken keeps FilledContentModel<BlankGeneralModel> intact for Gson, since the
 * generic argument would otherwise be erased.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class DailyContentRepoTypeToken3 : TypeToken<FilledContentModel<BlankGeneralModel>>()
