/*
 * Carries a question posted to a group's feed as a socket event.
 */
package com.miretra.android.appdata.socket.model

/**
 * Only groupId, feedId and question lack defaults.
 */
data class QuestionPostedSocketEventModel(val scope: String = "question",
                                          val action: String = "added",
                                          val groupId: String,
                                          val feedId: String,
                                          val question: String): BaseSocketModel()
