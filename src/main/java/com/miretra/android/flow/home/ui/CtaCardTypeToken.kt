/*
 * Subclassing TypeToken lets Gson obtain the CtaCard type at runtime.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.CtaCard

internal class CtaCardTypeToken : TypeToken<CtaCard>()
