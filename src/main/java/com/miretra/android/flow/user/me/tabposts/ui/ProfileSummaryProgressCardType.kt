/*
 * Gson type token that lets the fragment parse raw card data into ProfileSummaryProgressCardModel.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.user.ProfileSummaryProgressCardModel

class ProfileSummaryProgressCardType : TypeToken<ProfileSummaryProgressCardModel>()
