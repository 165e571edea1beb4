/*
 * Gson type token for partial entries, with the same generic FilledContentModel<BlankGeneralModel>
 * type as ContentTypeToken.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel

class PartialContentTypeToken : TypeToken<FilledContentModel<BlankGeneralModel>>() {

}
