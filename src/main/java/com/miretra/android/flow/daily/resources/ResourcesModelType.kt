/*
 * Carries the full ResourcesModel type so Gson can deserialize it.
 */
package com.miretra.android.flow.daily.resources

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.ResourcesModel

class ResourcesModelType : TypeToken<ResourcesModel>()
