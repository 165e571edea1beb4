/*
 * Nested Gson-mapped data classes describe a paged response. Each entry pairs a spark's content
 * with the answering person's profile, that person's summary, and their answers. Gson fills each
 * property from the JSON key in its @SerializedName, so parsing the top-level object builds the
 * whole Result, Data, Spark, AnsweredBy and Answers tree.
 */
package com.miretra.android.appdata.dto.response

import android.text.SpannableStringBuilder
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GetSpraksSampleResponse(
    @SerializedName("result")
    val result: Result
) : BaseResponse() {
    /**
     * count and total are separate integers taken from the payload, and nothing here checks that
     * count equals the size of data.
     */
    data class Result(
        @SerializedName("count")
        val count: Int,
        @SerializedName("data")
        val `data`: List<Data>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * The entry's JSON "id" goes into sparkId, the same property name that Spark uses for its
         * own "id".
         */
        data class Data(
            @SerializedName("answeredBy")
            val answeredBy: AnsweredBy,
            @SerializedName("answers")
            val answers: Answers,
            @SerializedName("spark")
            val spark: Spark,
            @SerializedName("id")
            val sparkId: String,
            @SerializedName("type")
            val type: String
        ) {
            data class Spark(
                @SerializedName("content")
                val content: String,
                var updatedContent: SpannableStringBuilder,
                @SerializedName("id")
                val sparkId: String
            )

            data class AnsweredBy(
                @SerializedName("profile")
                val profile: Profile,
                @SerializedName("summary")
                val summary: String
            ) {
                data class Profile(
                    @SerializedName("firstName") val firstName: String,
                    @SerializedName("lastName") val lastName: String,
                    @SerializedName("profileImageURL") val profileImageURL: String
                )
            }

            /**
             * text stays a raw JsonObject, so its keys are read where it is used, while media is
             * mapped only through the fixed key "answer_0".
             */
            data class Answers(
                @SerializedName("media")
                val media: Media,
                @SerializedName("text")
                val text: JsonObject
            ) {
                data class Media(
                    @SerializedName("answer_0")
                    val answer0: Answer0
                ) {
                    data class Answer0(
                        @SerializedName("caption") val caption: String,
                        @SerializedName("type") val type: String,
                        @SerializedName("url") val url: String
                    )
                }
            }
        }
    }
}
