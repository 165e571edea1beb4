/*
 * A list of guide strings with a guide type, both defaulting to empty.
 */
package com.miretra.android.appdata.dto

import java.util.ArrayList

data class FillPathGuideModel(val guides: List<String> = ArrayList(), val guideType: String = "")
