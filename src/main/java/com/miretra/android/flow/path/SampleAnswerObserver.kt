/*
 * Observer of SampleAnswerModel emissions that discards each value it receives.
 */
package com.miretra.android.flow.path

import androidx.lifecycle.Observer

import com.miretra.android.appdata.dto.response.SampleAnswerModel

private object SampleAnswerObserver : Observer<SampleAnswerModel> {
    override fun onChanged(model: SampleAnswerModel) = Unit
}
