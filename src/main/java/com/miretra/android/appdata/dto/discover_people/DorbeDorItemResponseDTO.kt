/*
 * Carries one list entry, keyed by userId and stamped with createdOn.
 */
package com.miretra.android.appdata.dto.discover_people

import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

/**
 * Only phone, userId and createdOn have no defaults, so decoded input must supply them; phone may
 * be null.
 */
@Serializable
data class DorbeDorItemResponseDTO(
    val phone: ContactsModel?,
    val profile: UserProfileModel? = null,
    val userId: String,
    val createdOn: Long,
    val cta : Cta? = null,
    val description : String? = null
)
