/*
 * Gives Gson the NewErrorResponseModel type for parsing error bodies.
 */
package com.miretra.android.flow.group.vm

import com.google.gson.reflect.TypeToken
import com.lw.longwalkslibrary.model.NewErrorResponseModel

internal class ErrorResponseType : TypeToken<NewErrorResponseModel>() {}
