/*
 * Invite quote template made of five required strings, including SMS text and a type.
 */
package com.miretra.android.appdata.dto.response

data class TypeInviteQuoteTemplate(val title: String, val quote: String, val author: String, val sms: String, val type: String)
