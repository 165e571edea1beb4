package com.miretra.android.flow.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcore.model.FillPathGuideModel

/**
 * Saves non-empty fill path guides to prefs and stops observing once a list arrives.
 */
class FillPathGuidesObserver(
	private val liveData: LiveData<List<FillPathGuideModel>>
) : Observer<List<FillPathGuideModel>> {

	override fun onChanged(fillPathGuideModels: List<FillPathGuideModel>) {
		fillPathGuideModels?.let {
			// An empty list is not saved, so earlier saved guides stay, but observation still
			// ends.
			if (fillPathGuideModels.size > 0) {
				AppPrefs.saveFillPathGuides(fillPathGuideModels)
			}
			// A null value keeps the observer attached until a non-null list arrives.
			liveData.removeObserver(this)
		}
	}
}
