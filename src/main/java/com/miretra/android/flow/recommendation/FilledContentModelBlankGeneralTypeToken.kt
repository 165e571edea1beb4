/*
 * Captures the generic type FilledContentModel<BlankGeneralModel> in a TypeToken subclass, so Gson
 * can deserialize raw JSON into that nested type.
 */
package com.miretra.android.flow.recommendation

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

internal class FilledContentModelBlankGeneralTypeToken :
    TypeToken<FilledContentModel<BlankGeneralModel>>()
