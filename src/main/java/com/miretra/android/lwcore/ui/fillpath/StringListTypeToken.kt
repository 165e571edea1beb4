/*
 * Lets Gson keep the String element type when reading a list.
 */
package com.miretra.android.lwcore.ui.fillpath

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
