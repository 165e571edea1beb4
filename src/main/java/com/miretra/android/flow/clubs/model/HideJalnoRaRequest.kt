/*
 * Carries only the feed id that this request targets.
 */
package com.miretra.android.flow.clubs.model

data class HideJalnoRaRequest(val feedId: String)
