/*
 * Turns a club feed item's loosely typed payload into a concrete model class chosen by the item's
 * type string. The payload is written back out to JSON with Gson and read again into the target
 * class, and the result replaces the item's data on the same object that is returned. A type
 * string that matches no branch leaves the payload untouched. If parsing fails, the error is
 * logged and rethrown as a RuntimeException that carries the type, the payload and the original
 * cause.
 */
package com.miretra.android.appdata.dto.response.clubs.notjoined

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel
import com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel
import com.miretra.android.appdata.dto.response.clubs.GuestWriterAndMomentDto
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PromoCardModel
import com.miretra.android.club.data.model.ClubFeed
import com.miretra.android.club.data.model.ClubFilterResponse
import com.miretra.android.flow.clubs.model.ClubDetailModel
import com.miretra.android.flow.clubs.model.JalnoRaFilledContentWrapper
import com.miretra.android.flow.clubs.model.LiveCardWrapper
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Holds no fields, so each call's result depends only on the item passed in; fresh Gson instances
 * are built inside every branch.
 */
class ClubResponseMapper {
    /**
     * Mutates and returns the same ClubFeed instance, so callers holding the original reference
     * also see the converted data.
     */
    fun getMappedModel(
        feedItem: ClubFeed
    ): ClubFeed {
        // Branches match the type string exactly and case-sensitively; any other value, including
        // a different casing, falls to the else branch. The when yields the common supertype of
        // all the branch models, which is then stored back as the item's data.
        val data = when (feedItem.type) {
            "clubDetails" -> try {
                // For a non-generic class this token carries the same runtime type as the class
                // itself.
                val dataType = object : TypeToken<ClubDetailModel>() {}.type
                // Round trip: the payload, typically a map of fields, is serialized to a JSON
                // string and then deserialized into the target class. A null payload becomes the
                // JSON text null, which Gson reads back as null without throwing.
                val details = Gson().fromJson<ClubDetailModel>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                // The same line is logged five times with a null throwable, so no stack trace is
                // written here; the cause travels inside the exception thrown below.
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                // The message embeds the type and the payload's toString, the latter after the
                // label as it stands, so a failure report shows exactly what could not be parsed.
                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                // Throwing here skips the assignment at the end, so the item keeps its old data
                // and the exception reaches the caller of getMappedModel.
                throw throwable
            }

            "filter" -> try {
                // Filter payloads follow the same round trip into ClubFilterResponse, with the
                // same log-and-rethrow failure path.
                val dataType = object : TypeToken<ClubFilterResponse>() {}.type
                val details = Gson().fromJson<ClubFilterResponse>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "welcomeCard" -> try {
                // Welcome card payloads become ClubWelcomeCoachMarkModel.
                val dataType = object : TypeToken<ClubWelcomeCoachMarkModel>() {}.type
                val details = Gson().fromJson<ClubWelcomeCoachMarkModel>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "posts" -> try {
                // The anonymous TypeToken subclass keeps the element type at runtime. Passing a
                // plain List class instead would give a list of generic maps rather than
                // JalnoRaFilledContentWrapper items.
                val dataType = object : TypeToken<List<JalnoRaFilledContentWrapper>>() {}.type
                // A JSON array of any length becomes a list of that size; for example, an empty
                // array gives an empty list rather than null.
                val details = Gson().fromJson<List<JalnoRaFilledContentWrapper>>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "blanks_general" -> try {
                // The token records the nested type argument, so the content inside
                // FilledContentModel is parsed as BlankGeneralModel instead of generic maps.
                val dataType =
                    object :
                        TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                val details =
                    Gson().fromJson<FilledContentModel<BlankGeneralModel>>(
                        Gson().toJson(feedItem.data), dataType
                    )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "liveCards" -> try {
                // Like the posts branch, the list element type has to be captured in the token so
                // each entry becomes a LiveCardWrapper.
                val dataType = object : TypeToken<List<LiveCardWrapper>>() {}.type
                val details =
                    Gson().fromJson<List<LiveCardWrapper>>(
                        Gson().toJson(feedItem.data), dataType
                    )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "emptyCard" -> try {
                // Empty card payloads use LockDayEmptyStateModel, a model imported from the daily
                // package rather than the clubs package.
                val dataType = object : TypeToken<LockDayEmptyStateModel>() {}.type
                val details =
                    Gson().fromJson<LockDayEmptyStateModel>(
                        Gson().toJson(feedItem.data), dataType
                    )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "morePosts",
            "emptyState" -> try {
                // Both morePosts and emptyState share this branch and parse into the same
                // ClubFooter model, so code reading the result tells them apart by the type
                // string, not by the class.
                val dataType = object : TypeToken<ClubFooter>() {}.type
                val details = Gson().fromJson<ClubFooter>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "clubHeader" -> try {
                // Header payloads become ClubHeader.
                val dataType = object : TypeToken<ClubHeader>() {}.type
                val details = Gson().fromJson<ClubHeader>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "guestWriterAndMoment" -> try {
                // Parses into GuestWriterAndMomentDto; this is a different branch and model from
                // the plain moment type below.
                val dataType = object : TypeToken<GuestWriterAndMomentDto>() {}.type
                val details = Gson().fromJson<GuestWriterAndMomentDto>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "moment" -> try {
                // A moment payload is parsed as PlainTextModel.
                val dataType = object : TypeToken<PlainTextModel>() {}.type
                val details = Gson().fromJson<PlainTextModel>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            "promoCard" -> try {
                // Promo card payloads become PromoCardModel, another model taken from the daily
                // package.
                val dataType = object : TypeToken<PromoCardModel>() {}.type
                val details = Gson().fromJson<PromoCardModel>(
                    Gson().toJson(feedItem.data), dataType
                )
                details
            } catch (exc: Exception) {
                repeat(5) {
                    Log.e("ClubFeed", "getModelData: Parsing failed", null)
                }

                val throwable =
                    RuntimeException(
                        "Parsing failed!! Type of " +
                                "data = ${feedItem.type}, " +
                                "and answerIdOrNull = ${feedItem.data}",
                        exc
                    )
                throw throwable
            }

            else -> feedItem.data
        }
        // Reached only when no branch threw; for unknown types this assigns the payload back to
        // itself, so the item is unchanged.
        feedItem.data = data
        // The returned object is the argument itself, not a copy.
        return feedItem
    }
}
