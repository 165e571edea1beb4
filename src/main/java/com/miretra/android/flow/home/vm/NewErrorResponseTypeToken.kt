/*
 * Carries the NewErrorResponseModel type for Gson deserialization of error bodies.
 */
package com.miretra.android.flow.home.vm

import com.google.gson.reflect.TypeToken
import com.lw.longwalkslibrary.model.NewErrorResponseModel

/**
 * Subclassing keeps the type argument readable at runtime.
 */
class NewErrorResponseTypeToken : TypeToken<NewErrorResponseModel>()
