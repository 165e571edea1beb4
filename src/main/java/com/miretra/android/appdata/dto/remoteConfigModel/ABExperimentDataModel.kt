/*
 * Holds an A/B experiment's type, id and an untyped, nullable value.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class ABExperimentDataModel (
    val type: String?,
    val experimentId: String?,
    val value: Any?,
)
