/*
 * Subclass keeps the FeedHeaderDto type at runtime for Gson parsing.
 */
package com.miretra.android.flow.explore

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.FeedHeaderDto

class FeedHeaderTypeToken : TypeToken<FeedHeaderDto>()
