/*
 * Gson type token that captures AnalyticsEvent for generic-aware deserialization.
 */
package com.miretra.android.flow.comments

import app.analytics.profile.AnalyticsEvent
import com.google.gson.reflect.TypeToken

class CommentTypeToken : TypeToken<AnalyticsEvent>()
