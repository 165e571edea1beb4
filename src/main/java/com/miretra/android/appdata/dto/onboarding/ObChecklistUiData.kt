/*
 * Holds the onboarding checklist screen state as a data-binding observable, where totalTask stays
 * fixed and the progress fields change only together through updateCurrentProgress.
 */
package com.miretra.android.appdata.dto.onboarding

import androidx.databinding.BaseObservable

data class ObChecklistUiData(val obDetails :
ArrayList<OBChecklistItemData>, val totalTask : Int,
                             var completedTask : Int,
                             var ctaText: String,
                             val title : String,
                             var subTitle : String,
                             val showChecklist: String,
                             val isTodayJournalFilled: Boolean) :
    BaseObservable() {

    /**
     * All three fields are assigned before any notification, so bound views that re-read on a
     * change already see every new value.
     */
    fun updateCurrentProgress(completedTask: Int, progressTitle: String,cta: String) {
        this.completedTask = completedTask
        this.subTitle = progressTitle
        this.ctaText = cta
        // Generated data-binding property ids of the bound fields
        notifyPropertyChanged(24)
        notifyPropertyChanged(130)
        notifyPropertyChanged(26)
    }
}
