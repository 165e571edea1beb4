/*
 * Gson-mapped image entry whose nine fields keep their null or zero defaults when a JSON key is
 * absent, since the class has a no-arg constructor; only contentUrl and thumbnailUrl are readable
 * outside. Equality, hashing and the string form all cover every field, private ones included.
 */
package app.photos.model

import com.google.gson.annotations.SerializedName

class ValuesItem {

	@SerializedName("contentUrl")
	val contentUrl: String? = null

	@SerializedName("thumbnail")
	private var thumbnail: String? = null

	@SerializedName("imageId")
	private var imageId: String? = null

	@SerializedName("contentSize")
	private var contentSize: String? = null

	@SerializedName("name")
	private var name: String? = null

	@SerializedName("width")
	private var width: Int = 0

	@SerializedName("encodingFormat")
	private var encodingFormat: String? = null

	@SerializedName("thumbnailUrl")
	val thumbnailUrl: String? = null

	@SerializedName("height")
	private var height: Int = 0

	/**
	 * Two items are equal only when all nine fields match, with null matching null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ValuesItem) return false

		if (contentUrl != other.contentUrl) return false
		if (thumbnail != other.thumbnail) return false
		if (imageId != other.imageId) return false
		if (contentSize != other.contentSize) return false
		if (name != other.name) return false
		if (width != other.width) return false
		if (encodingFormat != other.encodingFormat) return false
		if (thumbnailUrl != other.thumbnailUrl) return false
		if (height != other.height) return false

		return true
	}

	override fun hashCode(): Int {
		// hashCode on a nullable String gives 0 for null, so an item with every field null or zero
		// hashes to 0.
		var result = contentUrl.hashCode()
		result = 31 * result + thumbnail.hashCode()
		result = 31 * result + imageId.hashCode()
		result = 31 * result + contentSize.hashCode()
		result = 31 * result + name.hashCode()
		// Ints fold in directly; e.g. with all earlier parts 0 and width 100, result becomes 31 *
		// 0 + 100 = 100 here.
		result = 31 * result + width
		result = 31 * result + encodingFormat.hashCode()
		result = 31 * result + thumbnailUrl.hashCode()
		result = 31 * result + height
		return result
	}

	override fun toString(): String {
		return "ValuesItem(contentUrl=$contentUrl, thumbnail=$thumbnail, imageId=$imageId, contentSize=$contentSize, name=$name, width=$width, encodingFormat=$encodingFormat, thumbnailUrl=$thumbnailUrl, height=$height)"
	}
}
