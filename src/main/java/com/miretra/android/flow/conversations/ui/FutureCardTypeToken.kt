package com.miretra.android.flow.conversations.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.flow.conversations.model.FutureCardModel

/**
 * HELPER: Defined for Gson deserialization
 */
class FutureCardTypeToken : TypeToken<FutureCardModel>()
