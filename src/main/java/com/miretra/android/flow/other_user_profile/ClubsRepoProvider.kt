/*
 * Lazily resolves a ClubsRepo from Koin for OtherUserDetailsViewModel.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.repository.ClubsRepo
import org.koin.core.component.inject

fun OtherUserDetailsViewModel.clubsRepoProvider(): Lazy<ClubsRepo> {
    return inject()
}
