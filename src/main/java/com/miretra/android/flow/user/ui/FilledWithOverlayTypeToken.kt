/*
 * Holds FilledWithOverlay<BlankGeneralModel> with its generic argument so Gson can parse complete
 * answer feed rows.
 */
package com.miretra.android.flow.user.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.lwcore.model.BlankGeneralModel

internal class FilledWithOverlayTypeToken :
    TypeToken<FilledWithOverlay<BlankGeneralModel>>()
