/*
 * Holds one user's record as nullable fields that all default to null, so an empty instance can be
 * built and filled in later; only answerIds, appVersion, badgeCount, phone, profile and userId can
 * be reassigned.
 */
package com.miretra.android.data.model

import java.util.HashMap

/**
 * The id maps are HashMap values, so their contents stay mutable even where the property is val.
 */
data class UserInfoModel(
    var answerIds: String? = null,
    var appVersion: String? = null,
    var badgeCount: String? = null,
    val bundleNumber: String? = null,
    val groupIds: HashMap<String, String>? = null,
    val lastActiveTimestamp: String? = null,
    val latestSparkAnswer: String? = null,
    val newUserBadgeCount: String? = null,
    var phone: ContactsModel? = null,
    var profile: UserProfileModel? = null,
    val promotionalNotificationCount: Int? = null,
    val pulledFromFacebook: Boolean? = null,
    val pushNotificationTokens: HashMap<String, Any>? = null,
    val reactionIds: HashMap<String, Any>? = null,
    val replyIds: HashMap<String, Any>? = null,
    val totalPaths: Int? = null,
    val ubuntu: String? = null,
    var userId: String? = null,
)
