package com.miretra.android.flow.home.ui

import app.adapters.GenericRowAdapter
import com.miretra.android.R

// Row adapter for the daily content stub layout
internal val StubDailyContentProvider = {
    GenericRowAdapter<Boolean>(
        listOf(
            R.layout.stub_daily_content
        )
    )
}
