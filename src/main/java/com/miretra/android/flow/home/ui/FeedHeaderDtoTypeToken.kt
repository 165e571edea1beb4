/*
 * Subclassing TypeToken lets Gson obtain the FeedHeaderDto type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.FeedHeaderDto

internal class FeedHeaderDtoTypeToken : TypeToken<FeedHeaderDto>()
