/*
 * Gives Gson the SignInResultModel type for parsing the OTP verification JSON.
 */
package com.miretra.android.flow.login.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.SignInResultModel

class SignInResultTypeToken : TypeToken<SignInResultModel>()
