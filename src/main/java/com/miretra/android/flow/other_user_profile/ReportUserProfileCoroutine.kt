/*
 * Sends a report against a user profile from within the given scope. The chosen profile option, an
 * optional category option and the free-text description go into a request tagged
 * "user_reporting". On failure the callback stops loading and dispatches the error. Afterwards the
 * loader is set to success, and a non-null response is stored for observers.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserProfile
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.SubCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun OtherUserDetailsViewModel.reportUserProfileCoroutine(categoryOption: ReportOption?, profileOption: ReportOption, description: String, userId: String, coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        // A null categoryOption sends the report without a subcategory.
        val subCategory = when {
            categoryOption != null -> {
                SubCategory(categoryOption.id, categoryOption.text)
            }
            else -> {
                null
            }
        }

        val reportUserProfile = ReportUserProfile(
            profileOption.id, profileOption.text,
            subCategory
        )

        val reportUserRequest = ReportUserRequest(
            reportUserProfile,
            description,
            userId,
            "user_reporting"
        )

        val response = reportRepo.reportUserProfile(reportUserRequest) {
            mutableLoading.value = false
            dispatchOnError(it)
        }
        setLoaderStatusSuccess()
        // A null response leaves the stored report response unchanged.
        response?.let { _reportUserResponseData.value = it }
    }
}
