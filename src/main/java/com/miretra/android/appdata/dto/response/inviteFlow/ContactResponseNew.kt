/*
 * Models a response with an error code and message in its status, plus a list of invited non-users
 * reported with a count and a total.
 */
package com.miretra.android.appdata.dto.response.inviteFlow

import com.miretra.android.appdata.dto.response.InvitedNonUser

data class ContactResponseNew(
	val result: Result,
	val status: Status
) {
	data class Result(
		val nlwUsers: NlwUsers
	) {
		data class NlwUsers(
			val count: Int,
			val data: List<InvitedNonUser>,
			val total: Int
		)
	}

	data class Status(
		val error: Int,
		val message: String
	)
}
