/*
 * Gson type token that keeps the ActionOnRelationshipModel type for deserializing.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel

class ChangeRelationShipTypeToken : TypeToken<ActionOnRelationshipModel>()
