/*
 * Pairs a friend's number and name with an optional complimentStatus.
 */
package com.miretra.android.data.model.home

data class NonMiretraFriendsModel(val number : String, val name: String, val complimentStatus : Boolean? = null)
