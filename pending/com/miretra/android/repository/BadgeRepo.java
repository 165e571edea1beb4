package com.miretra.android.repository;

import com.miretra.android.appdata.AppRxSchedulers;
import com.miretra.android.appdata.NewNetworkManager;
import com.miretra.android.appdata.dto.response.BadgeDetailResponse;

import i.d.n_2;

public final class BadgeRepo {

    /**
     * Each call creates a new AppRxSchedulers and a new getBadgeInfo lookup for the label. Nothing
     * is cached between calls.
     */
    public final n_2<BadgeDetailResponse> getBadgeDetail(String label) {
        n_2<BadgeDetailResponse> badgeResponse =
                NewNetworkManager.INSTANCE.getRetrofit().getBadgeInfo(label)
                        .d(new AppRxSchedulers().applySchedulers());
        return badgeResponse;
    }
}
