/*
 * Gson type token exposing FollowPeopleDTO as a runtime Type for deserialization.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.FollowPeopleDTO

internal class FollowPeopleDtoTypeToken : TypeToken<FollowPeopleDTO>()
