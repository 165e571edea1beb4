package app.chat.viewmodel

import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponseData

/**
 * What a declined-request row reports: a tap on the row, on the avatar, or on accept.
 */
interface DmRequestActions {
    fun onUserRowClick(user: DeclinedRequestsResponseData)

    fun onUserImageClick(user: DeclinedRequestsResponseData)

    fun onDmRequestAcceptClick(user: DeclinedRequestsResponseData)
}
