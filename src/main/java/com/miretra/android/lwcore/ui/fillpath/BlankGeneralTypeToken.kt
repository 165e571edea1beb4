/*
 * Gson type token that carries the BlankGeneralModel type for deserialization.
 */
package com.miretra.android.lwcore.ui.fillpath

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcore.model.BlankGeneralModel

class BlankGeneralTypeToken : TypeToken<BlankGeneralModel>()
