/*
 * Gson type token used to parse raw feed data into WeeklyTitleCard.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.WeeklyTitleCard

class WeeklyTitleCardType:TypeToken<WeeklyTitleCard>()
