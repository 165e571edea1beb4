/*
 * Gson type token that keeps FilledWithOverlay<BlankGeneralModel> generic for parsing
 * "question_general" feed entries.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay

class FilledOverlayTypeToken : TypeToken<FilledWithOverlay<BlankGeneralModel>>() {
}
