/*
 * Gson type token that keeps CreateWithAnsweredBy<BlankGeneralModel> generic for parsing
 * "create_blanks_general" entries.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy

class CreateBlanksTypeToken : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {}
