/*
 * Gson type token that captures JournalEventData for generic-aware deserialization.
 */
package com.miretra.android.flow.comments

import app.analytics.events5.JournalEventData
import com.google.gson.reflect.TypeToken

class ReactionTypeToken : TypeToken<JournalEventData>()
