/*
 * Lets Gson keep the element type when reading a FillPathGuideModel list.
 */
package com.miretra.android.lwcore.ui.fillpath

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcore.model.FillPathGuideModel

class GuideListTypeToken : TypeToken<List<FillPathGuideModel>>()
