/*
 * Gson type token exposing ExploreListModel as a runtime Type for deserialization.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.explore.ExploreListModel

internal class ExploreListModelTypeToken : TypeToken<ExploreListModel>()
