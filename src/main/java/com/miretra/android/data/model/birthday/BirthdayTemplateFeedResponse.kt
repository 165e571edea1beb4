/*
 * Gson maps the "result" key into Result, which holds totals and a list of sections. Each section
 * has an optional header, a title and cards that wrap a Card_ payload.
 */
package com.miretra.android.data.model.birthday

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.BaseResponse

data class BirthdayTemplateFeedResponse(
	@SerializedName("result")
	val result: Result? = null
) : BaseResponse() {

	inner class Result(
		var total: Int? = null,
		var count: Int? = null,
		var data: List<Datum>? = null
	)


	inner class Datum(
		var type: String? = null,
		var header: Header? = null,
		var title: String? = null,
		var cards: List<Card>? = null
	)


	inner class Card(
		var type: String? = null,
		var card: Card_? = null
	)


	/**
	 * othersPrefix has no default, so any call from code must pass it.
	 */
	inner class Card_(
		var content: String? = null,
		var birthdayCardId: String? = null,
		var othersPrefix: String?
	)


	inner class Header(
		var title: String? = null,
		var description: String? = null,
		var meta: String? = null,
		var imageURL: String? = null
	)
}
