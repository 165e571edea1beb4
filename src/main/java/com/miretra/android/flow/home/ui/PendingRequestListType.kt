/*
 * Gives Gson the full generic type of a list of RelationShipModel.Result.Data for deserialization.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.RelationShipModel
import java.util.ArrayList

class PendingRequestListType : TypeToken<ArrayList<RelationShipModel.Result.Data>>()
