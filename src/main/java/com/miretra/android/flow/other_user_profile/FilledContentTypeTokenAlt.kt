/*
 * Captures the same FilledContentModel<BlankGeneralModel> type as FilledContentTypeToken, for Gson
 * deserialization that needs the generic argument.
 */
package com.miretra.android.flow.other_user_profile

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class FilledContentTypeTokenAlt : TypeToken<FilledContentModel<BlankGeneralModel>>() {}
