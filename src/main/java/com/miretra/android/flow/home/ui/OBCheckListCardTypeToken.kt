/*
 * Gson type token exposing OBCheckListCard as a runtime Type for deserialization.
 */
package com.miretra.android.flow.home.ui

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.ob_checklist.OBCheckListCard

internal class OBCheckListCardTypeToken : TypeToken<OBCheckListCard>()
