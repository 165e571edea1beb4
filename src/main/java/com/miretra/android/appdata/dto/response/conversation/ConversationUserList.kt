/*
 * Models a conversation's participant listing: write permission, completion flag, organiser id,
 * section and subsection details, and members split into Miretra and Invited groups. Invited
 * entries keep their payload as a raw Gson JsonObject and are parsed only when a caller invokes
 * getData with a target type. A failed parse is logged and rethrown as a RuntimeException that
 * carries the entry's type string and any id found in the payload.
 */
package com.miretra.android.appdata.dto.response.conversation

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcore.model.ContactsModel
import app.binding.logMessage

/**
 * In short it contains a list of two type of users, members and invited, with some prompts.
 */
data class ConversationUserList(
    val writePermission: Boolean,
    val completed: Boolean,
    val organiserUserId: String,
    val section: Section,
    val subSection: SubSection,
    val members: Members
) {

    data class Section(
        val id: String,
        val title: String,
        val type: String
    )

    data class SubSection(
        val id: String,
        val title: String,
        val prompts: String,
        val level: String,
        val upcoming: Boolean,
        val imageURL: String
    )

    /**
     * Each group holds its total as a separate field next to its data list.
     */
    data class Members(
        val miretra: Miretra,
        val invited: Invited
    ) {


        data class Miretra(
            val total: Int,
            val data: List<MiretraUserModel>
        )

        data class Invited(
            val total: Int,
            val data: List<Data>
        ) {

            /**
             * The payload stays untyped, so one entry class can be parsed into whatever model the
             * caller asks getData for.
             */
            data class Data(
                val type: String,
                val remind: Boolean = false,
                val data: JsonObject,
                val phone: ContactsModel
            ) {

                /** Parses the raw [data] object into [M]. */
                inline fun <reified M> getData(): M {
                    try {
                        // Because M is reified, the anonymous TypeToken keeps the full generic
                        // type, so getData<List<X>>() keeps its element type X.
                        val type = object : TypeToken<M>() {}.type
                        return Gson().fromJson(data, type)
                    } catch (exception: Exception) {
                        repeat(2) {
                            logMessage("Parsing failed")
                        }
                        // JsonObject.get returns null when no id member exists, so the message
                        // then shows null.
                        val answerIdOrNull = data.get("id")
                        // Here type is the entry's type property, since the TypeToken local exists
                        // only inside try; the parse exception is kept as the cause.
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${type}, and answerIdOrNull = $answerIdOrNull",
                            exception
                        )
                    }
                }
            }
        }
    }
}
