/*
 * Extends DailyFeedResponse with a required next value and an optional last date, title and
 * background image URLs; its data list is kept here and is also passed up as the parent's feed
 * list.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.lwcore.model.FeedData

import java.util.ArrayList

class PaginatedBucketFeedResponse(date: String, val next: String, val data: ArrayList<FeedData>, val lastDate: String? = null, val bgTopImageURL: String? = null, val bgBottomImageURL: String? = null,
                                  val title: String? = null) :
    DailyFeedResponse(date, data)
