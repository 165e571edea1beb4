/*
 * WorkManager worker that syncs a friend list: getLiveData asks UserRepo for the "friends"
 * relationships of the user id from AppUtils, and hands the outcome to dispatchOnSuccess or
 * dispatchOnError. On success the relationship entries become LWFriends rows saved through
 * LWFriendsRepo, and the friend count goes to analytics and to AppUtils. Either path then passes
 * its outcome, the model or null, to the shared liveData field that getLiveData returns. Both
 * repositories come from Koin on first use, through the provider classes wrapped in Lazy.
 */
package com.miretra.android.utils.workmanager.worker;

import android.content.Context;

import androidx.lifecycle.d0;
import androidx.work.WorkerParameters;

import com.miretra.android.analytics.event.AnalyticsEvent;
import com.miretra.android.appdata.db.entity.LWFriends;
import com.miretra.android.appdata.dto.response.RelationShipModel;
import com.miretra.android.data.model.ContactsModel;
import com.miretra.android.repository.LWFriendsRepo;
import com.miretra.android.repository.UserRepo;
import com.miretra.android.utils.AppLogger;
import app.binding.AppUtils;
import com.miretra.android.utils.ViewUtils;
import com.miretra.android.utils.workmanager.LiveDataWorker;

import i.d.n_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class LWFriendListSyncWorker extends LiveDataWorker<RelationShipModel> implements KoinComponent {

    /**
     * A Lazy in NONE mode does no locking, so first access is assumed to come from one thread. The
     * first getFriendsRepo call resolves the repository through LWFriendsRepoProvider and later
     * calls reuse it. The two nulls are the provider's qualifier and parameters.
     */
    private final Lazy friendsRepoLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new LWFriendsRepoProvider(this, null, null));
    private final Lazy userRepoLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new UserRepoProvider(this, null, null));
    /**
     * Created once in the constructor and handed back by every getLiveData call; both dispatch
     * methods pass their outcome to it.
     */
    private final d0<RelationShipModel> liveData;

    private final void dispatchOnSuccess(RelationShipModel it) {
        // Map relationship data to friend entities
        RelationShipModel.Result result;
        List<RelationShipModel.Result.Data> data = null;
        // A null model, Result or data list leaves friendList null, so nothing is saved or
        // counted, but the model still goes to liveData.
        if (it != null && (result = it.getResult()) != null) {
            data = result.getData();
        }

        ArrayList iterable = (ArrayList) data;
        List<LWFriends> friendList = null;
        if (iterable != null) {
            ArrayList<LWFriends> friends = new ArrayList<>(CollectionsKt.p(iterable, 10));
            for (RelationShipModel.Result.Data item : (Iterable<RelationShipModel.Result.Data>) iterable) {
                ContactsModel phone;
                // Missing name parts or a missing profile are left out of the name, and a null
                // phone stores a null number.
                String firstName = item.getProfile() != null ? item.getProfile().getFirstName() : null;
                String lastName = item.getProfile() != null ? item.getProfile().getLastName() : null;
                // Example: "Ann" and null give "Ann"; null and "Lee" give " Lee", trimmed to
                // "Lee"; "Ann" and "Lee" give "Ann Lee".
                String name = ((firstName != null ? firstName : "") + (lastName != null ? " " + lastName : "")).trim();
                friends.add(new LWFriends(item.getUserId(), name, (phone = item.getPhone()) != null ? phone.getNumberString(): null, ViewUtils.getProfileImage(item)));
            }
            friendList = friends;
        }

        final List<LWFriends> finalList = friendList;
        // An empty data list still reaches this point, so an empty list is saved and a count of 0
        // is reported.
        if (finalList != null) {
            AppLogger.INSTANCE.log("LiveDataWorker", "finalList = " + finalList);
            getFriendsRepo().saveLWFriendsAsync(finalList);
            new AnalyticsEvent(finalList.size()).send();
            AppUtils.Companion.updateFriendCount(finalList.size());
        }
        AppLogger.INSTANCE.print("========= LWFriendListSyncWorker completed===========");
        this.liveData.m(it);
    }

   private void dispatchOnError(Throwable e) {
        // The error is not logged; liveData gets null, which hasResultData treats as having no
        // data.
        this.liveData.m(null);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public LWFriendListSyncWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.liveData = new d0<>();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        AppLogger.INSTANCE.log("LWFriendListSyncWorker","Work stopped");
        AppLogger.INSTANCE.log("LiveDataWorker","onStopped called");
    }


    /**
     * Returns the live data
     */
    @Override
    public d0<RelationShipModel> getLiveData() {
        // Each call makes a new getRelationShips request and attaches fresh handlers, yet returns
        // the same liveData object.
        n_2<RelationShipModel> responseFlowable = getUserRepo().getRelationShips(AppUtils.Companion.getUserId(), "friends");
        FunctionConsumer subscriber = new FunctionConsumer(new Function1<RelationShipModel, Unit>() {
            @Override
            public Unit invoke(RelationShipModel model) {
                dispatchOnSuccess(model);
                return Unit.INSTANCE;
            }
        });
        FunctionConsumer errorConsumer = new FunctionConsumer(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                dispatchOnError(error);
                return Unit.INSTANCE;
            }
        });

        responseFlowable.y(subscriber, errorConsumer);
        AppLogger.INSTANCE.log("LiveDataWorker","getLiveData impl called");
        return this.liveData;
    }


    @Override
    public boolean hasResultData(RelationShipModel result) {
        // True only when the model, its Result and its data list are all non-null and the list has
        // at least one entry.
        if (result != null) {
            RelationShipModel.Result res = result.getResult();
            if (!(res == null || res.getData() == null || res.getData().isEmpty())) {
                return true;
            }
        }
        return false;
    }

    private final LWFriendsRepo getFriendsRepo() {
        return (LWFriendsRepo) this.friendsRepoLazy$delegate.getValue();
    }

    protected final UserRepo getUserRepo() {
        return (UserRepo) this.userRepoLazy$delegate.getValue();
    }
}
