/*
 * Gson type token keeping the full parameterized type CreateWithAnsweredBy<BlankGeneralModel>,
 * which erasure would otherwise drop.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel

internal class CreateWithAnsweredByTypeToken : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>()
