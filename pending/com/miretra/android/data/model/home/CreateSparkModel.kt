/*
 * Groups an optional Spark, AnswerByFriends and RemindBy value, and each one starts as null.
 */
package com.miretra.android.data.model.home

data class CreateSparkModel(
    var spark: Spark? = null,
    var answeredByFriends: AnswerByFriends? = null,
    var remindBy: RemindBy? = null
)
