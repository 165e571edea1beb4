/*
 * Holds the Gson type token used to rebuild GroupDetailModel from JSON.
 */
package com.miretra.android.flow.group.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.flow.group.model.GroupDetailModel

class GroupDetailModelTypeToken : TypeToken<GroupDetailModel>()
