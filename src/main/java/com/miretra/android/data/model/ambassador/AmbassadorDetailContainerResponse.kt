package com.miretra.android.data.model.ambassador

import com.miretra.android.appdata.dto.response.AmbassadorDetailsResponse

/**
 * The ambassador details screen's two pages: the ambassador programme and the super ambassador one.
 */
data class AmbassadorDetailContainerResponse(
    val ambassadorData: AmbassadorDetailsResponse,
    val superAmbassadorData: AmbassadorDetailsResponse
)

/**
 * The super ambassador page has the same fields as the ambassador one.
 */
typealias SuperAmbassadorData = AmbassadorDetailsResponse
