package com.miretra.android.flow.home.ui

import com.miretra.android.data.configs.AppPrefs

// App preferences
internal val SharedPreferencesProvider = {
    AppPrefs.prefs
}
