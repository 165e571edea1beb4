/*
 * Sets the super ambassador live data synchronously from the model's flag; a null model yields
 * false.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.appdata.dto.SuperAmbassadorRLDBModel

internal fun OtherUserDetailsViewModel.checkAndUpdateSuperAmbassadorStatus(model: SuperAmbassadorRLDBModel?) {
    val isSuperAmbassador = model?.isSuperAmbassador ?: false
    _isUserSuperAmbassadorLiveData.value = isSuperAmbassador
}
