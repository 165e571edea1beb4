/*
 * Lazily resolves a ReportRepo from Koin for OtherUserDetailsViewModel on first read.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.repository.ReportRepo
import org.koin.core.component.inject

fun OtherUserDetailsViewModel.reportRepoProvider(): Lazy<ReportRepo> {
    return inject()
}
