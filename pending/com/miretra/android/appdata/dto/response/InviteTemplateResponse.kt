/*
 * Turns the raw JSON array of an invite-template reply into typed, selectable card entries.
 * getTemplates reads each element's type string. Gson then parses spark, template and bio elements
 * into TypeInviteTemplate, and quote-template elements into TypeInviteQuoteTemplate. Each parsed
 * element is wrapped in an InviteTemplateType. Array order is kept, and any element with another
 * type, or that fails to parse, is left out.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.miretra.android.data.configs.InviteTypeOfTemplateCard
import com.miretra.android.utils.AppLogger

data class InviteTemplateResponse(
    val result: Result
) : BaseResponse() {
    data class Result(
        val data: JsonArray? = null
    ) {
        /**
         * Builds a new list on every call, so selection flags set on one result do not carry over
         * to the next call.
         */
        fun getTemplates(): MutableList<InviteTemplateType> {
            val list = mutableListOf<InviteTemplateType>()
            // A missing array gives an empty list rather than null.
            data ?: return mutableListOf()

            data.forEach {
                try {
                    val jsonObject = it.asJsonObject
                    // Spark, template and bio cards are all shown as spark cards
                    if (jsonObject["type"].asString == InviteTypeOfTemplateCard.SPARK || jsonObject["type"].asString == InviteTypeOfTemplateCard.TEMPLATE
                        || jsonObject["type"].asString == InviteTypeOfTemplateCard.BIO
                    ) {
                        val inviteTemplateType: TypeInviteTemplate = Gson().fromJson(
                            jsonObject,
                            object : TypeToken<TypeInviteTemplate>() {}.type
                        )
                        list.add(
                            InviteTemplateType(
                                InviteTypeOfTemplateCard.SPARK,
                                inviteTemplateType
                            )
                        )

                    } else if (jsonObject["type"].asString == InviteTypeOfTemplateCard.QUOTETEMPLATE) {
                        val inviteTemplateType: TypeInviteQuoteTemplate = Gson().fromJson(
                            jsonObject,
                            object : TypeToken<TypeInviteQuoteTemplate>() {}.type
                        )
                        list.add(
                            InviteTemplateType(
                                InviteTypeOfTemplateCard.QUOTETEMPLATE,
                                inviteTemplateType
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A missing type field, a non-object element or a Gson parse failure ends up
                    // here. The element is logged and skipped, and the loop goes on with the rest.
                    AppLogger.logError(e.message)
                }
            }
            return list
        }
    }
}
