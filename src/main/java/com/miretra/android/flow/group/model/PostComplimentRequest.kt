/*
 * Nests a compliment id inside a compliment object, next to the group id.
 */
package com.miretra.android.flow.group.model

data class PostComplimentRequest(
    val compliment: ComplimentData,
    val groupId: String,
) {
    data class ComplimentData(
        val complimentId: String,
    )
}
