/*
 * Models the JSON body of a journal feed as nested Gson data classes: a result holding a week
 * header, today's journal and slots that group journals. Gson matches each JSON key to the
 * property whose @SerializedName string equals it, so renaming a Kotlin property keeps parsing
 * intact but editing an annotation string changes which key is read. Gson fills fields by
 * reflection and does not enforce Kotlin nullability, so a key missing from the JSON leaves even a
 * non-null-typed property null.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName

/**
 * result defaults to null, so a body with no result key still parses; callers need to check it
 * before reaching slots, todayJournal or week.
 */
data class JournalFeedResponse(
    @SerializedName("result")
    var result: Result? = null
) : BaseResponse() {
    data class Result(
        @SerializedName("slots")
        val slots: Slots,
        @SerializedName("todayJournal")
        val todayJournal: TodayJournal,
        @SerializedName("week")
        val week: Week
    ) {
        data class Week(
            @SerializedName("subTitle")
            val subTitle: String,
            @SerializedName("title")
            val title: String
        )

        /**
         * count, total and the size of data arrive as three separate JSON values, and nothing here
         * checks that they agree.
         */
        data class Slots(
            @SerializedName("count")
            val count: Int,
            @SerializedName("data")
            val `data`: List<Data>,
            @SerializedName("total")
            val total: Int
        ) {
            /**
             * Each entry groups the journals of one slot; from and to are kept exactly as the JSON
             * strings, with no parsing into times here.
             */
            data class Data(
                @SerializedName("from")
                val from: String,
                @SerializedName("journals")
                val journals: List<Journal>,
                @SerializedName("slot")
                val slot: Int,
                @SerializedName("slotString")
                val slotString: String,
                @SerializedName("slotSubString")
                val slotSubString: String,
                @SerializedName("to")
                val to: String
            ) {
                /**
                 * answered and answeredAt are read independently of each other, so one does not
                 * constrain the other in this class.
                 */
                data class Journal(
                    @SerializedName("answered")
                    val answered: Boolean,
                    @SerializedName("answeredAt")
                    val answeredAt: Long,
                    @SerializedName("answers")
                    val answers: Answers,
                    @SerializedName("content")
                    val content: String,
                    @SerializedName("date")
                    val date: String,
                    @SerializedName("day")
                    val day: String,
                    @SerializedName("journalId")
                    val journalId: String,
                    @SerializedName("othersPrefix")
                    val othersPrefix: String,
                    @SerializedName("title")
                    val title: String
                ) {
                    /**
                     * text is a map, so every key in the JSON text object, for example answer_0,
                     * is kept; media and others bind only answer_0, and Gson skips any other key
                     * in those objects.
                     */
                    data class Answers(
                        @SerializedName("media")
                        val media: Media,
                        @SerializedName("others")
                        val others: Others,
                        @SerializedName("text")
                        val text:  HashMap<String, String>
                    ) {
                        data class Text(
                            @SerializedName("answer_0")
                            val answer0: String
                        )

                        data class Others(
                            @SerializedName("answer_0")
                            val answer0: String
                        )

                        /**
                         * A single media answer holds caption, type and url as plain strings,
                         * taken without validation.
                         */
                        data class Media(
                            @SerializedName("answer_0")
                            val answer0: Answer0
                        ) {
                            data class Answer0(
                                @SerializedName("caption")
                                val caption: String,
                                @SerializedName("type")
                                val type: String,
                                @SerializedName("url")
                                val url: String
                            )
                        }
                    }
                }
            }
        }

        /**
         * Shares title, content, date, day, journalId and othersPrefix with Journal but has no
         * answers or answered fields, so it cannot carry a reply.
         */
        data class TodayJournal(
            @SerializedName("content")
            val content: String,
            @SerializedName("date")
            val date: String,
            @SerializedName("day")
            val day: String,
            @SerializedName("journalId")
            val journalId: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("othersPrefix")
            val othersPrefix: String
        )
    }
}
