/*
 * Gson type token whose generic superclass gives Gson the CampaignBannerModel type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.CampaignBannerModel

internal class CampaignBannerModelTypeToken : TypeToken<CampaignBannerModel>()
