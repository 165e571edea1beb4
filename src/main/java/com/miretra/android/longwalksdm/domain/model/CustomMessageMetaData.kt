/*
 * Wraps a single type string describing a custom message's metadata.
 */
package com.miretra.android.longwalksdm.domain.model

data class CustomMessageMetaData(val type: String)
