/*
 * Maps a core AmbassadorModel to its common-UI model, copying type, label and imageURL unchanged.
 */
@file:JvmName("AmbassadorModelKt")

package com.miretra.android.lwcore.model

import com.miretra.android.lwcommonui.model.AmbassadorModelCUI

fun AmbassadorModel.toAmbassadorModelCUI() = AmbassadorModelCUI(
    type = type,
    label = label,
    imageURL = imageURL
)
