/*
 * Feedback request: a numeric rating with text, optionally tied to a group and sub-section.
 */
package com.miretra.android.appdata.dto.request.conversation

data class ConversationFeedbackRequest(val feedback: Feedback, val groupId:String? = null,
                                       val sub_section_id:String? = null) {
    data class Feedback(val rating:Int, val content:String)


}
