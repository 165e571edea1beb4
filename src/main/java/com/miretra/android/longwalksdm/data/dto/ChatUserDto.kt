package com.miretra.android.longwalksdm.data.dto

import org.json.JSONObject

/**
 * Holds a chat user's identity, profile fields and two block flags; only uid and name are
 * required, both timestamps default to 0, and the rest default to null or false.
 */
class ChatUserDto(
    val uid: String,
    val name: String,
    val avatar: String? = null,
    val link: String? = null,
    val role: String? = null,
    val metadata: JSONObject? = null,
    val status: String? = null,
    val statusMessage: String? = null,
    val lastActiveAt: Long = 0,
    val hasBlockedMe: Boolean = false,
    val blockedByMe: Boolean = false,
    val tags: List<String>? = null,
    val deactivatedAt: Long = 0L,
)
