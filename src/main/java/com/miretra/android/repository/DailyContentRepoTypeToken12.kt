/*
 * TypeToken subclass giving Gson the CtaCard type to deserialize into.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.CtaCard

class DailyContentRepoTypeToken12 : TypeToken<CtaCard>()
