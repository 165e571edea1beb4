/*
 * TypeToken that keeps the JSONObject type for Gson conversions.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JSONObjectTypeToken : TypeToken<JSONObject>()
