/*
 * Captures the generic type FilledContentModel<BlankGeneralModel> so that Gson can deserialize
 * feed data into it at runtime.
 */
package com.miretra.android.flow.explore

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class BlankGeneralTypeToken :
    TypeToken<FilledContentModel<BlankGeneralModel>>()
