/*
 * Holds a titled list of previews plus a mutable collapsed flag that starts false.
 */
package com.miretra.android.data.model.conversations

data class ConversationPreviewModel(
        val title: String,
        val previews: List<Preview>,
        var isCollapsed: Boolean = false
) {

    data class Preview(
            val title: String,
            val id:String,
            @Transient var number: Int = 0
    )


}
