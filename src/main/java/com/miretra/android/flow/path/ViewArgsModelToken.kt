/*
 * Gson TypeToken that onCreateView uses to parse the bound WordUnfilledModel.
 */
package com.miretra.android.flow.path

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.WordUnfilledModel

class ViewArgsModelToken : TypeToken<WordUnfilledModel>()
