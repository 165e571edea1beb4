/*
 * Gson type token that supplies CampaignBannerClosedSocketModel as a runtime Type, read from this
 * subclass's generic superclass.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.socket.model.response.CampaignBannerClosedSocketModel

internal class CampaignBannerClosedSocketTypeToken internal constructor() : TypeToken<CampaignBannerClosedSocketModel>()
