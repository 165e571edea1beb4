/*
 * Describes a chat user by id, name, optional image and deactivation metadata.
 */
package com.miretra.android.longwalksdm.domain.model

data class DMUserModel(
    val uid: String,
    val name: String,
    val profileImage: String? = null,
    val metadata: MetaData,
) {
    data class MetaData(
        val userId: String,
        val isDeactivated: Boolean,
    )
}
