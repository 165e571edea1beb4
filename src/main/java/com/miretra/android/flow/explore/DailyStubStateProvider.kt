/*
 * Singleton factory that builds a new GenericRowAdapter<Boolean> holding only the
 * stub_daily_content layout on each call.
 */
package com.miretra.android.flow.explore

import app.adapters.GenericRowAdapter
import com.miretra.android.R

object DailyStubStateProvider : (() -> GenericRowAdapter<Boolean>) {
    override fun invoke(): GenericRowAdapter<Boolean> {
        return GenericRowAdapter(listOf(R.layout.stub_daily_content))
    }
}
