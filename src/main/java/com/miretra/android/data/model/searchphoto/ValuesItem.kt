/*
 * One photo search result as mapped by Gson. It holds the content URL, id, name, size, encoding
 * format and dimensions, plus a thumbnail URL and a nested Thumbnail with its own dimensions.
 */
package com.miretra.android.data.model.searchphoto

import com.google.gson.annotations.SerializedName

data class ValuesItem(
	@SerializedName("contentUrl")
	val contentUrl: String = "",
	@SerializedName("thumbnail")
	val thumbnail: Thumbnail,
	@SerializedName("imageId")
	val imageId: String = "",
	@SerializedName("contentSize")
	val contentSize: String = "",
	@SerializedName("name")
	val name: String = "",
	@SerializedName("width")
	val width: Int = 0,
	@SerializedName("encodingFormat")
	val encodingFormat: String = "",
	@SerializedName("thumbnailUrl")
	val thumbnailUrl: String = "",
	@SerializedName("height")
	val height: Int = 0
)
