/*
 * Gson type token for parsing a JSON list of FriendTypeCard.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.data.model.home.FriendTypeCard

class FriendSuggestionListType : TypeToken<ArrayList<FriendTypeCard?>?>() {

}
