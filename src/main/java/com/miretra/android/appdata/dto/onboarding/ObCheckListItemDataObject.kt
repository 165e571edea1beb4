/*
 * Carries one checklist item's image, completion flag, texts, optional template, click action and
 * icon resource for display.
 */
package com.miretra.android.appdata.dto.onboarding

import app.binding.ActionMethod
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * itemPositionOnScreen defaults to -1 when no position is passed.
 */
data class ObCheckListItemDataObject(val imageUrl : String, val iscompleted : Boolean,val title : String, val subTitle :
String,val template: BlankGeneralModel? = null, var itemPositionOnScreen: Int = -1, var clickMethod: ActionMethod, var iconResId: Int)
