/*
 * Gives Gson a TypeToken for NewErrorResponseModel, used when parsing HTTP error bodies.
 */
package com.miretra.android.flow.login.vm

import com.google.gson.reflect.TypeToken
import com.lw.longwalkslibrary.model.NewErrorResponseModel

internal class ErrorResponseTypeToken : TypeToken<NewErrorResponseModel>() {}
