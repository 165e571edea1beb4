/*
 * Holds the full generic type CreateWithAnsweredBy<BlankGeneralModel> so Gson can parse
 * create_blanks_general feed rows.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel

internal class CreateWithAnsweredByTypeToken :
    TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>()
