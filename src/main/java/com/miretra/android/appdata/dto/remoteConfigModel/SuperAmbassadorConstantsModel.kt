package com.miretra.android.appdata.dto.remoteConfigModel

/**
 * Holds nine required strings covering notes, a label, image paths and thumbnails; as a data
 * class, its equality and copy cover all nine.
 */
data class SuperAmbassadorConstantsModel(
    val activeSuperAmbassadorNote: String,
    val ambassadorSmallImagePath: String,
    val deActiveSuperAmbassadorNote: String,
    val superAmbassadorImagePath: String,
    val superAmbassadorLabel: String,
    val superAmbassadorSmallImagePath: String,
    val superAmbassadorSuccessNote: String,
    val superAmbassadorCTAThumbnail: String,
    val superAmbassadorCTANewThumbnail: String
)
