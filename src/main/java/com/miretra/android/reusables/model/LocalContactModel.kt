/*
 * An immutable contact name and number; as a data class, equality compares both fields.
 */
package com.miretra.android.reusables.model

data class LocalContactModel(
    val name: String,
    val number: String
)
