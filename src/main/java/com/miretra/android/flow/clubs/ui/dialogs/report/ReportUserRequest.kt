/*
 * Bundles a chosen report reason with user feedback, recipient and type.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

data class ReportUserRequest(val report: ReportUserProfile, val userFeedback: String, val to: String, val type: String)
