/*
 * Wraps a raw JSON array of suggestion elements and parses it again on each call, using a new Gson
 * per element. Each element's "type" field picks the model it maps to. Friend cards get their
 * invite, relationship and progress-bar fields reset after parsing. An element that fails to parse
 * is logged and skipped, so one bad entry never aborts the list.
 */
package com.miretra.android.data.model.home

import app.dispatch.DebugLog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.miretra.android.data.configs.FriendSuggestionCardsTypes

data class FriendSuggestionResult(private var data:JsonArray?=null){
    /**
     * Returns friend and invite cards in array order, each wrapped with its type; elements of any
     * other type are dropped.
     */
    fun getData():ArrayList<FriendSuggestionCard>{
        val cardDataList=ArrayList<FriendSuggestionCard>()
        // forEach yields Unit, so the elvis below fires only when data is null and then returns a
        // new empty list.
        data?.forEach { item->
           try {
               val jsonObject=item.asJsonObject
               // A missing "type" key or a non-object element throws here and is caught below.
               when(jsonObject.get("type").asString){
                   FriendSuggestionCardsTypes.FRIEND-> {
                       val friendType = object : TypeToken<FriendTypeCard>() {}.type
                       val cardData: FriendTypeCard = Gson().fromJson(jsonObject, friendType)
                       // Set explicitly so these UI fields start reset whatever the JSON held.
                       cardData.isInvited = false
                       cardData.relationship = "none"
                       cardData.isPbShow = false
                       cardDataList.add(
                           FriendSuggestionCard(
                               FriendSuggestionCardsTypes.FRIEND,
                               cardData
                           )
                       )
                   }
                   FriendSuggestionCardsTypes.INVITE_MORE_FRIENDS->{
                       val inviteType = object : TypeToken<InviteTypeCard>() {}.type
                       val cardData: InviteTypeCard = Gson().fromJson(jsonObject, inviteType)
                       cardDataList.add(
                           FriendSuggestionCard(
                               FriendSuggestionCardsTypes.INVITE_MORE_FRIENDS,
                               cardData
                           )
                       )
                   }
               }

           }catch (e:Exception){
               // Only the message is logged; the loop goes on with the next element.
               DebugLog.logCaller(e.message)
           }
        } ?: return ArrayList()

        return cardDataList
    }

    /**
     * Same friend parsing and reset as getData, but returns bare FriendTypeCard objects and
     * ignores every other card type.
     */
    fun getSuggestedFriendList():ArrayList<FriendTypeCard>{
        val cardDataList=ArrayList<FriendTypeCard>()
        data?.forEach { item->
           try {
               val jsonObject=item.asJsonObject
               if(jsonObject.get("type").asString == FriendSuggestionCardsTypes.FRIEND){
                       val friendType = object : TypeToken<FriendTypeCard>() {}.type
                       val cardData: FriendTypeCard = Gson().fromJson(jsonObject, friendType)
                       cardData.isInvited = false
                       cardData.relationship = "none"
                       cardData.isPbShow = false
                       cardDataList.add(cardData)
               }
           }catch (e:Exception){
               DebugLog.logCaller(e.message)
           }
        } ?: return ArrayList()
        return cardDataList
    }
}
