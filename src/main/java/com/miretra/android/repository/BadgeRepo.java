/*
 * Fetches badge details for a label through the shared Retrofit client. The Observable is composed
 * with a new AppRxSchedulers' applySchedulers before it is returned, and nothing subscribes to it
 * here.
 */
package com.miretra.android.repository;

import com.miretra.android.appdata.AppRxSchedulers;
import com.miretra.android.appdata.NewNetworkManager;
import com.miretra.android.appdata.dto.response.BadgeDetailResponse;

import io.reactivex.Observable;

public final class BadgeRepo {

    public final Observable<BadgeDetailResponse> getBadgeDetail(String label) {
        Observable<BadgeDetailResponse> badgeResponse =
                NewNetworkManager.INSTANCE.getRetrofit().getBadgeInfo(label)
                        .compose(new AppRxSchedulers().applySchedulers());
        return badgeResponse;
    }
}
