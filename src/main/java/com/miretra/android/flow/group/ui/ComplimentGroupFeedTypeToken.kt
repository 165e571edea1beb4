/*
 * Captures ComplimentGroupFeedModel as a Gson TypeToken so JSON can be parsed into that exact
 * type.
 */
package com.miretra.android.flow.group.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel

class ComplimentGroupFeedTypeToken: TypeToken<ComplimentGroupFeedModel>()
