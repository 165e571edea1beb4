/*
 * Receives user location values from a flow and passes each one to the fragment to update its
 * location tag.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.lwcommonui.model.UserLocationModel
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(private val fragment: MeFragment) : FlowCollector<UserLocationModel> {
    override suspend fun emit(value:UserLocationModel) {
        fragment.updateUserLocationTag(value)
    }
}
