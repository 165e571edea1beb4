/*
 * Gson type token for FilledWithOverlay<BlankGeneralModel>, used when parsing non-partial blanks
 * feed entries.
 */
package com.miretra.android.flow.clubs.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.lwcore.model.BlankGeneralModel

class FilledOverlayTypeToken : TypeToken<FilledWithOverlay<BlankGeneralModel>>()
