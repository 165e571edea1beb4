/*
 * Gives OtherUserDetailsViewModel a Koin-injected FirebaseCommentRepoNew, resolved only on first
 * read.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import org.koin.core.component.inject

fun OtherUserDetailsViewModel.firebaseCommentRepoProvider(): Lazy<FirebaseCommentRepoNew> {
    return inject()
}
