/*
 * TypeToken subclass giving Gson the InviteFriendCardModel type for deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.data.model.cards.InviteFriendCardModel

class DailyContentRepoTypeToken13 : TypeToken<InviteFriendCardModel>()
