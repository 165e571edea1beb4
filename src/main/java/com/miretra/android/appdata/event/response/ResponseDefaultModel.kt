/*
 * Describes an answer on a card by its ids, author, card type, and optional url and caption.
 */
package com.miretra.android.appdata.event.response

data class ResponseDefaultModel(val answerId: String, val answerBy: String, val cardId: String, val cardType: CommentCardType, val url: String? = null, val caption: String? = null)
