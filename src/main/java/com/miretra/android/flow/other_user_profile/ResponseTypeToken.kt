/*
 * Captures the full type of the profile-opened event for Gson deserialization.
 */
package com.miretra.android.flow.other_user_profile

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto

class ResponseTypeToken : TypeToken<EventDto>()
