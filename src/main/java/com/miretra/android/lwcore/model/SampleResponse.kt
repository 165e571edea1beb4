/*
 * Template model that wraps a value of type M and adds the answerer, the answers, an id, a type
 * and a replaceable comment list.
 */
package com.miretra.android.lwcore.model

import com.lw.longwalkslibrary.model.BaseTemplateModel

class SampleResponse<M>(
    model: M,
    val answeredBy: AnsweredBy,
    val answers: Answers,
    val id: String,
    val type: String,
    var comments: List<Comment>?
) : BaseTemplateModel<M>(model) {
}
