/*
 * Holds the Gson type token for deserializing a StringTriple comment-scroll request.
 */
package com.miretra.android.flow.group.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwbase.StringTriple

class CommentScrollRequestTypeToken : TypeToken<StringTriple>()
