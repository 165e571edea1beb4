/*
 * Share request plus an answerId; contentId, clubId and answers are passed to the parent
 * constructor.
 */
package com.miretra.android.lwcore.model

class UpdateJalnoRaRequest(
    val answerId: String, contentId: String, clubId: String, answers: Answers?
) : ShareJalnoRaRequest(contentId, clubId, answers) {
}
