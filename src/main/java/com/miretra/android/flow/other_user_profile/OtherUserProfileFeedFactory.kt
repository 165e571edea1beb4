/*
 * Turns the entries of another user's profile feed into row adapters, using screen arguments read
 * from a Bundle. The week status, day key and journal helper are each read from the Bundle only on
 * first access and then cached. createItemModel dispatches on the item's type string. For each
 * type it uses the already-built mdata object when present, otherwise it deserializes the raw data
 * map with Gson. Any failure is rethrown as a RuntimeException carrying the type and the data's
 * id, and unrecognised types give null.
 */
package com.miretra.android.flow.other_user_profile

import analytics.Screen
import analytics.WeekDay
import android.os.Bundle
import app.club.ui.FilledContentAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.profile.DorbeDorAdapterDTO
import com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO
import com.miretra.android.appdata.dto.profile.PublicAccountEmptyStateDTO
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import app.adapters.FilledJournalRow
import app.adapters.PartialJournalRow
import app.analytics.events3.FollowEventData
import app.profile.items.DorbeDorAdapter as DiscoverPeopleAdapter
import app.profile.items.PrivateAccountLockedAdapter
import app.profile.items.PublicAccountEmptyStateAdapter
import app.screen.BaseEventParams

/**
 * The same Bundle is handed to BaseEventParams, whose eventName() labels every row built below.
 */
class OtherUserProfileFeedFactory(data: Bundle) : BaseEventParams(data) {
    /**
     * Null when "arg_week_obj" is absent; a malformed JSON string throws on first read, which
     * isCurrentWeek absorbs.
     */
    val weekStatus: WeekStatus? by lazy {
        data.getString("arg_week_obj")
            ?.let {
                Gson().fromJson<WeekStatus>(it, object : TypeToken<WeekStatus>() {}.type)
            }
    }

    val day: String by lazy {
        data.getString("day") ?: ""
    }

    val journalHelper: JournalAdapterHelperDto by lazy {
        // The !! throws on first access if the parcelable is missing, but only the club and filled
        // branches read it, so other item types work without it.
        data.getParcelable<JournalAdapterHelperDto>("arg_journal_adapter_helper_dto")!!
    }

    // Unknown or missing day values fall back to Sunday
    val dayOfWeek: WeekDay
        get() = when (day) {
            "mon" -> WeekDay.MON
            "tue" -> WeekDay.TUE
            "wed" -> WeekDay.WED
            "thu" -> WeekDay.THU
            "fri" -> WeekDay.FRI
            "sat" -> WeekDay.SAT
            "sun" -> WeekDay.SUN
            else -> WeekDay.SUN
        }

    // Builds the row adapter for a feed item; null for unsupported item types
    fun createItemModel(item: FeedData): BaseSingleRowAdapter<*>? {
        // The when has no else branch, so any unmatched type falls through to the null return at
        // the end.
        when(item.type) {
            "blanks_general" -> {
                // The cast checks only the outer class because generics are erased, so a mdata of
                // another class fails here while a wrong type argument surfaces later; both kinds
                // of failure here are rewrapped with the item type and id.
                val blankGeneralDto = try {
                    if(item.mdata != null) {
                        item.mdata as FilledContentModel<BlankGeneralModel>
                    } else {
                        Gson().fromJson<FilledContentModel<BlankGeneralModel>>(item.data, object :
                            TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                        )
                    }

                } catch (e: Exception) {
                    throw RuntimeException("Parsing failed!! Type of data = ${item.type}, and answerIdOrNull = ${item.data["id"]}", e)
                }
                val model = blankGeneralDto.template
                // With mdata this sets the field on the feed item's own object, since a cast does
                // not copy.
                model.fromScreen = Screen.PROFILE.screenName
                // Every blanks_general row built here gets this same configuration: three false
                // flags and a zero.
                val commentModel = CommentConfigurationModel(false, false, false, 0)
                // The partial check runs first, so a partial entry that also has a club still
                // becomes a PartialJournalRow.
                if (blankGeneralDto.partial) {
                    // Parses the same source again; with raw data Gson yields a second instance,
                    // separate from blankGeneralDto.
                    val partialModel = try {
                        if(item.mdata != null) {
                            item.mdata as FilledContentModel<BlankGeneralModel>
                        } else {
                            Gson().fromJson<FilledContentModel<BlankGeneralModel>>(item.data, object :
                                TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                            )
                        }
                    } catch (e: Exception) {
                        throw RuntimeException("Parsing failed!! Type of data = ${item.type}, and answerIdOrNull = ${item.data["id"]}", e)
                    }
                    // This row gets no journalHelper, so this path never triggers the helper's
                    // lazy read.
                    return PartialJournalRow(eventName(), PartialModel(partialModel), item.contentType)

                } else if (blankGeneralDto.club != null) {
                    // Club rows reuse blankGeneralDto directly, which already carries the PROFILE
                    // screen name set above.
                    return FilledContentAdapter(blankGeneralDto, eventName(), false, commentConfig = commentModel, helperDto = journalHelper)
                } else {
                    // Parsed a third time, so when built from raw data this is a fresh object
                    // without the earlier fromScreen, hence the assignment below.
                    val filledModel = try {
                        if(item.mdata != null) {
                            item.mdata as FilledContentModel<BlankGeneralModel>?
                        } else {
                            Gson().fromJson<FilledContentModel<BlankGeneralModel>>(item.data, object :
                                TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                            )
                        }
                    } catch (e: Exception) {
                        throw RuntimeException("Parsing failed!! Type of data = ${item.type}, and answerIdOrNull = ${item.data["id"]}", e)
                    }
                    filledModel?.template?.fromScreen = Screen.PROFILE.screenName
                    // The cast widens the type argument to the nullable template type that
                    // FilledJournalRow takes.
                    return FilledJournalRow(
                        filledModel as FilledContentModel<BlankGeneralModel?>?,
                        eventName(),
                        false,
                        commentConfig = commentModel, helperDto = journalHelper)
                }
            }
            "publicAccountEmptyState" -> {
                // Same mdata-or-Gson pattern as above; a ClassCastException or Gson error is
                // rewrapped with the type and id.
                val adapter = try {
                    if(item.mdata != null) {
                        item.mdata as PublicAccountEmptyStateDTO
                    } else {
                        Gson().fromJson<PublicAccountEmptyStateDTO>(item.data, object : TypeToken<PublicAccountEmptyStateDTO>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException("Parsing failed!! Type of data = ${item.type}, and answerIdOrNull = ${item.data["id"]}", e)
                }

                return PublicAccountEmptyStateAdapter(adapter)
            }
            "privateAccountLockedState" -> {
                val adapter = try {
                    if(item.mdata != null) {
                        item.mdata as PrivateAccountLockedStateDTO
                    } else {
                        Gson().fromJson<PrivateAccountLockedStateDTO>(item.data, object : TypeToken<PrivateAccountLockedStateDTO>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException("Parsing failed!! Type of data = ${item.type}, and answerIdOrNull = ${item.data["id"]}", e)
                }

                return PrivateAccountLockedAdapter(adapter)
            }
            "dorbeDor" -> {
                val adapter = try {
                    if(item.mdata != null) {
                        item.mdata as DorbeDorAdapterDTO
                    } else {
                        Gson().fromJson<DorbeDorAdapterDTO>(item.data, object : TypeToken<DorbeDorAdapterDTO>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException("Parsing failed!! Type of data = ${item.type}, and answerIdOrNull = ${item.data["id"]}", e)
                }

                // Follow events from this row are tagged with the DISCOVER_PEOPLE screen, along
                // with the fixed values "", -1 and false.
                return DiscoverPeopleAdapter(adapter, eventName(), FollowEventData(Screen.DISCOVER_PEOPLE,"", -1, false))
            }
        }
        // Returning null lets callers skip feed entries this factory does not recognise.
        return null
    }

    /**
     * True only when the week JSON parsed and its current flag is true; a missing argument or a
     * parse exception both give false.
     */
    private fun isCurrentWeek(): Boolean {
        return try {
            weekStatus?.current == true
        } catch (e: Exception) {
            false
        }
    }
}
