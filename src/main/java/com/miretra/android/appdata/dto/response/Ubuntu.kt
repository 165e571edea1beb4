/*
 * Wraps a nullable UbuntuBy list that stays null unless one is given.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.appdata.dto.comments.UbuntuBy

data class Ubuntu(
    var values: List<UbuntuBy>? = null
)
