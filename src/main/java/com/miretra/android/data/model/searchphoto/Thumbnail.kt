/*
 * A photo's thumbnail as mapped by Gson: its _type value and pixel width and height.
 */
package com.miretra.android.data.model.searchphoto

import com.google.gson.annotations.SerializedName

data class Thumbnail(
	@SerializedName("_type")
	val Type: String = "",
	@SerializedName("width")
	val width: Int = 0,
	@SerializedName("height")
	val height: Int = 0
)
