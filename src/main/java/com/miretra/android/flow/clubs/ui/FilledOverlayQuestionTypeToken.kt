/*
 * Gson type token for FilledWithOverlay<BlankGeneralModel>, used when parsing question_general
 * feed entries.
 */
package com.miretra.android.flow.clubs.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.lwcore.model.BlankGeneralModel

class FilledOverlayQuestionTypeToken : TypeToken<FilledWithOverlay<BlankGeneralModel>>()
