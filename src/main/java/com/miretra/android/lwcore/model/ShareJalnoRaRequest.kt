/*
 * Open request body with mutable content id, club id and nullable answers, extended by the update
 * request.
 */
package com.miretra.android.lwcore.model

open class ShareJalnoRaRequest(var contentId: String, var clubId: String, var answers: Answers?) {
}
