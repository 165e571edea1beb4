/*
 * Holds a type and value pair; both may be null but must be passed at construction.
 */
package com.miretra.android.data.model.home

data class AddFriendsModel(var type: String?, var value: String?)
