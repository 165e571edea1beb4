/*
 * Subclassing TypeToken lets Gson obtain the InviteFriendCardModel type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.data.model.cards.InviteFriendCardModel

internal class InviteFriendCardTypeToken : TypeToken<InviteFriendCardModel>()
