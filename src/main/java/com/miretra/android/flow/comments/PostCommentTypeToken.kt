/*
 * Gson type token that captures PostCommentModel for generic-aware deserialization.
 */
package com.miretra.android.flow.comments

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.comments.PostCommentModel

class PostCommentTypeToken : TypeToken<PostCommentModel>()
