package com.miretra.android.appdata.dto.remoteConfigModel

/**
 * Pairs a type string with an experiment id; equality compares both.
 */
data class RemoteConfigAbTestDto(
    val type: String,
    val experimentId: String
)
