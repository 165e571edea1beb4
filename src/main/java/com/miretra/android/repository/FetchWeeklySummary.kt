/*
 * Requests another user's weekly summary; the service call takes date before the user id.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager

suspend fun getWeeklySummary(
  otherUserId: String,
  date: String,
  isSample: Boolean?
) = NewNetworkManager.retrofit.getWeeklySummary(date, otherUserId, isSample)
