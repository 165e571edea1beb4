/*
 * Non-null nested shape of an error response: error, then info, then data.
 */
package com.miretra.android.longwalksnetwork.model

data class OldErrorResponseModel(
    val error: Error
) {
    data class Error(
        val title: String,
        val message: String,
        val info: Info,
        val type: String,
        val code: String
    ) {
        data class Info(
            val type: String,
            val data: Data
        ) {
            /**
             * Adds cta and label beyond the description that the top-level Data holds.
             */
            data class Data(
                val description: String,
                val cta: String,
                val label: String
            )
        }
    }
}
