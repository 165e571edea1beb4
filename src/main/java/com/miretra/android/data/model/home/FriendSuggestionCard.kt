/*
 * Pairs a type string with an untyped card payload that may be null.
 */
package com.miretra.android.data.model.home

data class FriendSuggestionCard(var type:String,var card:Any?=null)
