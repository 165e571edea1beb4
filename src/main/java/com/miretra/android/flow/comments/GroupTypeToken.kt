/*
 * Gson type token that captures GroupCommentDataModel for generic-aware deserialization.
 */
package com.miretra.android.flow.comments

import com.google.gson.reflect.TypeToken
import com.miretra.android.flow.group.ui.GroupCommentDataModel

class GroupTypeToken : TypeToken<GroupCommentDataModel>()
