/*
 * Holds the full generic type FilledContentModel<BlankGeneralModel> so Gson can parse partial
 * answer feed rows.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

internal class FilledContentModelTypeToken :
    TypeToken<FilledContentModel<BlankGeneralModel>>()
