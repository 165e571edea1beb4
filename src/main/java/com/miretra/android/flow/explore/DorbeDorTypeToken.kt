package com.miretra.android.flow.explore

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.profile.DorbeDorAdapterDTO

/**
 * Subclass keeps the DorbeDorAdapterDTO type at runtime for Gson parsing.
 */
class DorbeDorTypeToken : TypeToken<DorbeDorAdapterDTO>()
