/*
 * Wraps a model through BaseTemplateModel and adds display strings and flags; only reminded can
 * change, and it may be null.
 */
package com.miretra.android.appdata.dto.response.user

import com.lw.longwalkslibrary.model.BaseTemplateModel

class CreateWithOverlay<M>(model: M, val weekDayName: String, val displayStr: String, val displayBtn: String,
                           val canComment: Boolean, val isExpanded: Boolean, var reminded: Boolean?) : BaseTemplateModel<M>(model)
