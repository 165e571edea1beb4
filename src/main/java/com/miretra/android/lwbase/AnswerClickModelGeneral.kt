package com.miretra.android.lwbase

/**
 * Carries the tapped answer text and its index together with the entity of type M.
 */
data class AnswerClickModelGeneral<M>(
    val answer: String,
    val answerIndex: String,
    val entity: M,
) {
    /** The entity under the name the screens' click handlers read. */
    val data: M get() = entity
}
