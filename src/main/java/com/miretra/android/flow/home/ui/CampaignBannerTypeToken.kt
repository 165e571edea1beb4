/*
 * Subclassing TypeToken lets Gson read CampaignBannerModel from the generic superclass at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CampaignBannerModel

internal class CampaignBannerTypeToken : TypeToken<CampaignBannerModel>()
