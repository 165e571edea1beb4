/*
 * Pairs a new-activity result with a relationship result; either may be null.
 */
package com.miretra.android.appdata.view.friendship

import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.activity.GetNewActivityModel

data class NewUpdateModel(val getNewActivityModel: GetNewActivityModel?, val relationShipModel: RelationShipModel?)
