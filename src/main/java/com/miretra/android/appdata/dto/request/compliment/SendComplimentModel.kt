/*
 * Sends one compliment id to app user ids and contact models together, with the user id list
 * serialized under the JSON key "to" and contacts under "contacts".
 */
package com.miretra.android.appdata.dto.request.compliment

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.ContactModel

data class SendComplimentModel(
    @SerializedName("to")
    val miretraUserList: List<String>,
    @SerializedName("contacts")
    val contactList: List<ContactModel>,
    @SerializedName("complimentId")
    val complimentId: String,
)
