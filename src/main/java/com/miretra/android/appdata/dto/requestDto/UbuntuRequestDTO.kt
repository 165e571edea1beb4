/*
 * Plain request holder pairing a possibly null feedId with a boolean status.
 */
package com.miretra.android.appdata.dto.requestDto

data class UbuntuRequestDTO(val feedId: String?, val status: Boolean)
