/*
 * Not a data class, so equality is by reference; only subSectionId is required.
 */
package com.miretra.android.flow.conversations.model

import com.miretra.android.reusables.model.LocalContactModel

class CreateConvoGroupDto (
    val subSectionId : String,
    val name: String? = null,
    val members: Array<String>? = null,
    val contacts : Array<LocalContactModel>?= null
)
