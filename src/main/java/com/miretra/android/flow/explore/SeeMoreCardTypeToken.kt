/*
 * Captures SeeMoreCardDataModel as a Gson type for parsing see-more card data.
 */
package com.miretra.android.flow.explore

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.explore.SeeMoreCardDataModel

class SeeMoreCardTypeToken : TypeToken<SeeMoreCardDataModel>()
