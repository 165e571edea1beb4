/*
 * Each call returns a new, empty MutableLiveData for campaign detail responses, so no two callers
 * share one holder.
 */
package com.miretra.android.flow.home.vm

import androidx.lifecycle.MutableLiveData
import com.miretra.android.appdata.dto.CampaignDetailResponseDTO
import kotlin.jvm.functions.Function0

object CampaignDetailLiveDataFactory : Function0<MutableLiveData<CampaignDetailResponseDTO>> {
	override fun invoke(): MutableLiveData<CampaignDetailResponseDTO> {
		return MutableLiveData<CampaignDetailResponseDTO>()
	}
}
