/*
 * Lazily resolves a ProfileDataHelper from the receiving Koin scope rather than the global one.
 */
package com.miretra.android.flow.other_user_profile

import org.koin.core.scope.Scope
import profile.data.ProfileDataHelper

fun Scope.profileDataHelperProvider(): Lazy<ProfileDataHelper> {
    return inject()
}
