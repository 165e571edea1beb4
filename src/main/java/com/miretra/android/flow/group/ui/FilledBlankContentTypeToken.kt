/*
 * Keeps the full generic type FilledContentModel<BlankGeneralModel> for Gson, which erasure would
 * otherwise lose.
 */
package com.miretra.android.flow.group.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class FilledBlankContentTypeToken: TypeToken<FilledContentModel<BlankGeneralModel>>()
