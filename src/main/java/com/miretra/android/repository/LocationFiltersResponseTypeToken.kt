/*
 * Subclassing TypeToken keeps LocationFiltersResponse available to Gson as a runtime type.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcommonui.model.LocationFiltersResponse

class LocationFiltersResponseTypeToken : TypeToken<LocationFiltersResponse>()
