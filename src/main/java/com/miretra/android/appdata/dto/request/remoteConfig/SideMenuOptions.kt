package com.miretra.android.appdata.dto.request.remoteConfig

// SideMenuOption
data class SideMenuOptions(
    val type: String,
    val iconurl: String,
    val message: String,
    val text: String?,
    val subType: String?
)
