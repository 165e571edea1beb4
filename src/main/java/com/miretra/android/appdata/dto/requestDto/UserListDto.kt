/*
 * Feed list request keyed by feedId and date; next, old and type are optional.
 */
package com.miretra.android.appdata.dto.requestDto

class UserListDto(val feedId: String, val date: String,val next:String? = null , var old : Boolean = false, var type: String? = null)
