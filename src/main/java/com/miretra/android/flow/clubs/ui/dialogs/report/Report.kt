/*
 * Holds one report choice as an id with its display text.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

data class Report(val id: String, val text: String)
