/*
 * Pairs a date string with a list of feed entries. Both are set once and returned as stored, so
 * getFeeds hands out the same mutable list that was passed in.
 */
package com.miretra.android.appdata.dto.response.mailbox;

import com.miretra.android.appdata.dto.response.daily.FeedData;

import java.util.ArrayList;

public final class MailboxFeedResponse {

  private final String date;

  private final ArrayList<FeedData> feeds;

  public MailboxFeedResponse(String date,
      ArrayList<FeedData> feeds) {
    this.date = date;
    this.feeds = feeds;
  }

  public final String getDate() {
    return this.date;
  }

  public final ArrayList<FeedData> getFeeds() {
    return this.feeds;
  }
}
