/*
 * Gson type token that keeps FilledContentModel<BlankGeneralModel> as a full generic type for
 * fromJson.
 */
package com.miretra.android.flow.clubs.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class FilledContentTypeToken : TypeToken<FilledContentModel<BlankGeneralModel>>()
