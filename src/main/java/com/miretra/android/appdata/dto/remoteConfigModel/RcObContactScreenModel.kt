package com.miretra.android.appdata.dto.remoteConfigModel

/**
 * Groups three required strings: a title, a subtitle and a loading-screen title.
 */
class RcObContactScreenModel(
    val title: String,
    val subtitle: String,
    val loadingScreenTitle: String
)
