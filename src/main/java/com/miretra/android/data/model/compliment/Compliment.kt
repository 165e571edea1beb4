/*
 * Pairs one compliment card with its ubuntuBy string and its related user records.
 */
package com.miretra.android.data.model.compliment

data class Compliment(
    var compliment: ComplimentCard? = null,
    var ubuntuBy: String? = null,
    var users: List<ComplimentDataResponse.User>? = null,
)
