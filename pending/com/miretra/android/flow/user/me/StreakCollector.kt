/*
 * Stores each profile streak emitted by a flow on the fragment, then calls prepareStreak, so the
 * field is already set when that call runs.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.lwcore.model.ProfileStreak
import kotlinx.coroutines.flow.FlowCollector

internal class StreakCollector(private val fragment: MeFragment) : FlowCollector<ProfileStreak> {
    override suspend fun emit(value:ProfileStreak) {
        fragment.profileStreak = value
        fragment.prepareStreak()
    }
}
