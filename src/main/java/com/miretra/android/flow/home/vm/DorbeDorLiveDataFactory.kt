/*
 * Each call returns a new, empty MutableLiveData for DorbeDor list responses, so no two callers
 * share one holder.
 */
package com.miretra.android.flow.home.vm

import androidx.lifecycle.MutableLiveData
import com.miretra.android.appdata.dto.discover_people.DorbeDorListResponseDTO
import kotlin.jvm.functions.Function0

object DorbeDorLiveDataFactory : Function0<MutableLiveData<DorbeDorListResponseDTO>> {
	override fun invoke(): MutableLiveData<DorbeDorListResponseDTO> {
		return MutableLiveData<DorbeDorListResponseDTO>()
	}
}
