/*
 * Runs a friend search through a lazily resolved UserRepo and publishes the response into
 * friendList for observers. searchFriendsList sets the shared loader state to loading and
 * subscribes to the repository Single with two bound callbacks, which send success to
 * dispatchOnSuccess and failure to dispatchOnError. It records the subscription both in
 * searchDisposable and in the base class's CompositeDisposable. dispatchOnSuccess marks the loader
 * as successful before pushing the response, so observers see the new status when the data
 * arrives.
 */
package com.miretra.android.flow.friendship;

import androidx.lifecycle.MutableLiveData;

import com.miretra.android.BaseViewModel;
import com.miretra.android.appdata.dto.response.SearchFriendModel;
import com.miretra.android.repository.UserRepo;
import com.miretra.android.utils.RxExtensions;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SearchFriendViewModel extends BaseViewModel {
    /**
     * Resolved through Koin on the first getUserRepo call; NONE mode applies no locking, so the
     * first access must not race across threads.
     */
    private final Lazy userRepoDelegate;
    /**
     * Can be replaced, including with null, through setFriendList, which is why dispatchOnSuccess
     * checks it before use.
     */
    private MutableLiveData<SearchFriendModel> friendList;
    private Disposable searchDisposable;

    public SearchFriendViewModel() {
        this.friendList = new MutableLiveData<SearchFriendModel>();
        // Passes this view model as the KoinComponent, with no qualifier and no parameters, so the
        // lookup is by the UserRepo type alone.
        this.userRepoDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UserRepoInjector(this, null, null));
    }

    public final void dispatchOnSuccess(final SearchFriendModel response) {
        Intrinsics.checkNotNullParameter(response, "response");
        super.setLoaderStatusSuccess();
        final MutableLiveData<SearchFriendModel> friendList = this.friendList;
        if (friendList != null) {
            // Uses setValue, not postValue, so this callback must run on the main thread or
            // LiveData throws.
            friendList.setValue(response);
        }
    }

    public final MutableLiveData<SearchFriendModel> getFriendList() {
        return this.friendList;
    }

    public final void searchFriendsList(final String id, final String keyword) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        super.setLoaderStatusLoading();
        final CompositeDisposable compositeDisposable = super.getCompositeDisposable();
        // Only builds the Single; no request starts until the subscribe call below.
        final Single single = this.getUserRepo().searchFriendList(id, keyword);

        // Bound reference to dispatchOnSuccess
        final class DispatchSuccessReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((SearchFriendModel) o);
                return Unit.INSTANCE;
            }

            public final void invoke(SearchFriendModel response) {
                Intrinsics.checkNotNullParameter(response, "p1");
                ((SearchFriendViewModel) receiver).dispatchOnSuccess(response);
            }

            DispatchSuccessReference(SearchFriendViewModel model) {
                super(1, model);
            }

            @Override
            public final String getName() {
                return "dispatchOnSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(SearchFriendViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnSuccess(Lcom/miretra/android/appdata/dto/response/SearchFriendModel;)V";
            }
        }

        final Function1<SearchFriendModel, Unit> function1 = new DispatchSuccessReference(this);
        final Consumer<SearchFriendModel> consumer = (Consumer)new FunctionConsumer((Function1)function1);

        // Bound reference to dispatchOnError
        final class DispatchErrorReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "p1");
                ((SearchFriendViewModel) receiver).dispatchOnError(throwable);
            }

            DispatchErrorReference(SearchFriendViewModel model) {
                super(1, model);
            }

            @Override
            public final String getName() {
                return "dispatchOnError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(SearchFriendViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnError(Ljava/lang/Throwable;)V";
            }
        }

        final Function1<Throwable, Unit> function2 = new DispatchErrorReference(this);
        // Any earlier search still in flight is disposed, so only the latest keyword sets
        // friendList.
        if (this.searchDisposable != null) {
            this.searchDisposable.dispose();
        }
        // Supplying an error consumer keeps failures from reaching RxJava's global error handler
        // as unhandled errors.
        this.searchDisposable = single.subscribe(consumer, (Consumer)new FunctionConsumer((Function1)function2));
        // Also held by the base class's composite, so anything that disposes that composite ends
        // this search as well.
        RxExtensions.addDisposable(compositeDisposable, this.searchDisposable);
    }

    public final void setFriendList(final MutableLiveData<SearchFriendModel> friendList) {
        this.friendList = friendList;
    }

    /**
     * The first call runs UserRepoInjector; later calls return the same cached instance from the
     * Lazy.
     */
    public final UserRepo getUserRepo() {
        return (UserRepo)this.userRepoDelegate.getValue();
    }
}
