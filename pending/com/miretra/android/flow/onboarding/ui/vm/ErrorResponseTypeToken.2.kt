package com.miretra.android.flow.onboarding.ui.vm

import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel

/**
 * Subclassing keeps the generic type so Gson can read OldErrorResponseModel.
 */
class ErrorResponseTypeToken : TypeToken<OldErrorResponseModel?>()
