/*
 * Plain holder whose three fields default to null; as a non-data class, its equality compares
 * identity.
 */
package com.miretra.android.data.model.conversations

 class ConversationGeneralHeader (
    var total: Int? = null,
    var title: String? = null,
    var id: String? = null)
