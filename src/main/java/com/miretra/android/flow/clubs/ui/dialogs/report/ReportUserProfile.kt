/*
 * Pairs a report choice's id and text with an optional SubCategory.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

import com.miretra.android.longwalksdm.data.dto.SubCategory

data class ReportUserProfile(val id: String, val text: String, val sub: SubCategory?)
