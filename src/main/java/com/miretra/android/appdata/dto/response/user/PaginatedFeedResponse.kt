/*
 * Adds a required next value to DailyFeedResponse; feeds goes only to the parent and is not kept
 * here.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.lwcore.model.FeedData

import java.util.ArrayList

class PaginatedFeedResponse(date: String, val next: String, feeds: ArrayList<FeedData>) :
    DailyFeedResponse(date, feeds)
