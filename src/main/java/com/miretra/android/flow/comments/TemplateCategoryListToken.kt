/*
 * Gson type token that keeps the ArrayList<TemplateCategory> element type for Gson
 * deserialization.
 */
package com.miretra.android.flow.comments

import com.google.gson.reflect.TypeToken
import com.miretra.android.data.model.comment.TemplateCategory

class TemplateCategoryListToken : TypeToken<ArrayList<TemplateCategory>>()
