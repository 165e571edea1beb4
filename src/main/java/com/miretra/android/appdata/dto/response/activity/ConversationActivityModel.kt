/*
 * Bundles group, section and sub-section ids with a User as read-only properties.
 */
package com.miretra.android.appdata.dto.response.activity

import com.miretra.android.data.model.user.getUserDetail.User

data class ConversationActivityModel(val groupId: String, val sectionId: String, val subSectionId: String, val user: User)
