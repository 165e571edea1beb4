/*
 * Sends single or bulk friend-request decisions to the Retrofit service and returns Observables
 * with AppSchedulers threading. The bulk variant first posts an event tagged 31 with no payload.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.requestDto.BulkFriendRequestDto
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.AppSchedulers
import org.koin.core.component.KoinComponent
import io.reactivex.Observable

class FriendsPopupRepo : KoinComponent {
    fun actionOnRelationShips(dto: FriendRequestResponseDto): Observable<ActionOnRelationshipModel> =
        NewNetworkManager.getRetrofit().actionOnRelationShips(dto)
            .compose(AppSchedulers().applySchedulers())

    fun actionOnRelationShips(dto: BulkFriendRequestDto): Observable<ActionOnRelationshipModel> {
        // Posted when the method is called, before anyone subscribes, so the event fires even if
        // the request is never run or fails.
        EventDispatcher.postTagged(31, null)
        return NewNetworkManager.getRetrofit().actionOnRelationShips(dto)
            .compose(AppSchedulers().applySchedulers())
    }

}
