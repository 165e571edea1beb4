/*
 * Socket payload with an optional version and platform, both null by default.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class CheckListUpdateEmit(
    val version: String? = null,
    val platform: String? = null
):BaseSocketModel()
