/*
 * Holds a test type string and an experiment identifier.
 */
package com.miretra.android.appdata.dto

data class RemoteConfigAbTestDto(val type: String, val experimentId: String)
