/*
 * Captures CreateGroupModel as a Gson TypeToken so JSON parsing can target it.
 */
package com.miretra.android.flow.group.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.group.CreateGroupModel

class CreateGroupTypeToken: TypeToken<CreateGroupModel>()
