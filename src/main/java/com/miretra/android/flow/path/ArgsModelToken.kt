/*
 * Gson TypeToken that handleArguments uses to parse the WordUnfilledModel argument.
 */
package com.miretra.android.flow.path

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.WordUnfilledModel

class ArgsModelToken: TypeToken<WordUnfilledModel>()
