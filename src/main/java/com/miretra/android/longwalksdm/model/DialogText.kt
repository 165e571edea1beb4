/*
 * Wraps a single non-null string so it can be nested in other models and compared by value.
 */
package com.miretra.android.longwalksdm.model

data class DialogText(val dialogText: String)
