package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.profile.DorbeDorAdapterDTO

/**
 * Names the DorbeDorAdapterDTO type so Gson can deserialize into it.
 */
internal class DorbeDorAdapterTypeToken : TypeToken<DorbeDorAdapterDTO>()
