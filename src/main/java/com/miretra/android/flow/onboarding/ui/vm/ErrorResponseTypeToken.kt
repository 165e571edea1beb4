/*
 * Gives Gson the full OldErrorResponseModel type for parsing error bodies.
 */
package com.miretra.android.flow.onboarding.ui.vm

import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel

class ErrorResponseTypeToken : TypeToken<OldErrorResponseModel>()
