/*
 * Gson-mapped holder; next, values and the list's entries may all be null.
 */
package app.photos.model

import com.google.gson.annotations.SerializedName

data class Photos(

	@SerializedName("next")
	val next: String?,

	@SerializedName("values")
	val values: List<ValuesItem?>?
)
