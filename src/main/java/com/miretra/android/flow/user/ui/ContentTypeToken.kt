/*
 * Gson type token that keeps FilledContentModel<BlankGeneralModel> generic so fromJson can build
 * full entries.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel

class ContentTypeToken : TypeToken<FilledContentModel<BlankGeneralModel>>() {

}
