/*
 * Subclass keeps the InviteFriendCardModel type at runtime for Gson parsing.
 */
package com.miretra.android.flow.explore

import com.google.gson.reflect.TypeToken
import com.miretra.android.data.model.cards.InviteFriendCardModel

class InviteFriendTypeToken : TypeToken<InviteFriendCardModel>()
