/*
 * Extends BaseTemplateModel with optional compliment metadata such as sender, recipient and answer
 * time.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.appdata.dto.response.UbuntuByInfo
import com.miretra.android.lwcore.model.AnsweredBy
import com.lw.longwalkslibrary.model.BaseTemplateModel

/**
 * Only o is required and is passed to the base constructor; ubuntu and canComment stay mutable,
 * defaulting to false and true.
 */
class Compliment<M>(
    o: M,
    val medium: String? = null,
    val type: String? = null,
    val ubuntuBy: UbuntuByInfo? = null,
    val answeredAt: Int? = null,
    val id: String? = null,
    val dir: String? = null,
    var ubuntu: Boolean = false,
    var canComment: Boolean = true,
    val answeredBy: AnsweredBy? = null,
    val recipient: AnsweredBy? = null,
) : BaseTemplateModel<M>(o)
