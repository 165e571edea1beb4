/*
 * Holds the single integer state that the privacy wrappers share, with no range enforced.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateState(val state:Int)
