/*
 * Each call returns a new, empty MutableLiveData holding a DM state response paired with a flag,
 * so no instance is shared.
 */
package com.miretra.android.flow.other_user_profile

import androidx.lifecycle.MutableLiveData
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse

internal object DmStateUpdateLiveDataSupplier :
    Function0<MutableLiveData<Pair<UpdateDmStateResponse, Boolean>>> {
    override fun invoke(): MutableLiveData<Pair<UpdateDmStateResponse, Boolean>> {
        return MutableLiveData<Pair<UpdateDmStateResponse, Boolean>>()
    }
}
