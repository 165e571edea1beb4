/*
 * Bundles a TextView with its comment text, tags and trim settings; the line count before trimming
 * defaults to 5.
 */
package com.miretra.android.data.model.comment

import android.widget.TextView

import com.miretra.android.appdata.dto.comments.Tags

import java.util.ArrayList

data class CommentTagHandlingDto(val textview: TextView,val text:String?,val tags:ArrayList<Tags>?,val fTag: String,val isCommentContentTrimDisabled:Boolean,val minLineCountBeforeTrim:Int=5)
