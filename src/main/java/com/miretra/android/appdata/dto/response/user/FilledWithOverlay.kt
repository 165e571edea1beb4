package com.miretra.android.appdata.dto.response.user

import com.miretra.android.appdata.dto.response.UbuntuByInfo
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.Answers

/**
 * Only isExpanded is stored here; everything else goes to FilledContentModel by position: isReminded,
 * subtitle, footer and isFeatured are its canComment, message, weekDayName and isPublic.
 */
class FilledWithOverlay<C>(
    var isExpanded: Boolean, answeredBy: AnsweredBy, createdAt: Long,
    answers: Answers, id: String, type: String, canEdit: Boolean, canDelete: Boolean, canShare: Boolean, info: UbuntuByInfo?,
    content: C, isReminded: Boolean, extra: String?, subtitle: String?, footer: String?, isFeatured: Boolean) :
    FilledContentModel<C>(answeredBy, createdAt, answers, id, type, canEdit, canDelete, canShare, info, content, canComment = isReminded, message = subtitle, weekDayName = footer, isPublic = isFeatured)
