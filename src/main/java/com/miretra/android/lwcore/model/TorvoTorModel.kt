/*
 * Carries an item's id, type and content, with optional answers, template, group, sharing lists
 * and nullable counters and flags. Only id, type, content, answers, template and
 * profile_invite_journal_count have no default, so callers must pass them even when null.
 */
package com.miretra.android.lwcore.model

class TorvoTorModel(
    val id: String,
    val type: String,
    val content: String,
    val answers: Answers?,
    val template: BlankGeneralModel?,
    val groupId: String? = null,
    val deleteAnswerId: String? = null,
    var hideFrom: Array<String>? = null,
    var sharedWithCustomGroups: Array<String>? = null,
    var isAnswerUpdated: Boolean? = null,
    var isListUpdated: Boolean? = null,
    var isPublic: Boolean? = false,
    var intervention_js_fill_count: Int? = null,
    var nps_drawer_js_fill_count: Int? = null,
    var intervention_type: String? = null,
    val profile_invite_journal_count: Int?,
    var js_external_exposure: Boolean? = null,
    var js_signed_up_post: String? = null,
    var automatedReactionJsCount: List<Int>? = null,
    var automatedCommentJsCount: List<Int>? = null,
    var onboardingPopup: String? = null,
    var locationJsCount: Int? = null,
    val comment: String? = null
)
