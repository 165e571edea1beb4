/*
 * Drives a friend-finding flow: reading device contacts, syncing them, checking phone numbers, and
 * adding or inviting users. Most request methods subscribe to a UserRepo Single. The result passes
 * through a bound function reference and FunctionConsumer to a private dispatch method, which sets
 * one MutableLiveData field the screen observes. Errors go to dispatchOnError from the base class.
 * The phone check and the device contact read also drive the shared loader state, LOADING first
 * and SUCCESS at the end. Every subscription is added to the base class's composite disposable.
 * The friends repository is resolved lazily through Koin.
 */
package com.miretra.android.flow.friendship;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.miretra.android.base.LWBaseViewModel;
import com.miretra.android.lwcommonui.LoadState;
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto;
import com.miretra.android.appdata.dto.requestDto.InviteNonLongwalkUserDto;
import com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto;
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel;
import com.miretra.android.appdata.dto.response.CheckNumberExist;
import com.miretra.android.appdata.dto.response.ContactResult;
import com.miretra.android.appdata.dto.response.SyncContactModel;
import com.miretra.android.repository.LWFriendsRepo;
import com.miretra.android.repository.UserRepo;
import app.binding.AppUtils;
import com.miretra.android.utils.ContactsReader;
import com.miretra.android.utils.FriendsUtils;
import com.miretra.android.lwcommonui.ProgressHost;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AddFriendsViewModel  extends LWBaseViewModel {
    /**
     * Each LiveData field has a public setter, and dispatch methods write to whichever instance
     * the field holds at that moment. After a replacement, observers of the old instance receive
     * no further results.
     */
    private MutableLiveData<ContactResult> contacts = new MutableLiveData();
    private MutableLiveData<SyncContactModel> syncUserContact = new MutableLiveData();
    private MutableLiveData<ActionOnRelationshipModel> inviteContact = new MutableLiveData();
    private MutableLiveData<ActionOnRelationshipModel> addContact = new MutableLiveData();

    /**
     * Receives only non-null phone-check results; see dispatchOnSuccess.
     */
    private MutableLiveData<CheckNumberExist> checkNumberExt = new MutableLiveData();
    private MutableLiveData<String> picContactFromContactList = new MutableLiveData();

    /**
     * Returns a field declared further down. Field initializers have all run by the time the
     * constructor finishes, so it is set when read from outside.
     */
    public final MutableLiveData<GetContactListFromProvider> getGetContactListFromProvider() {
        return this.getContactListFromProvider;
    }

    /**
     * Created directly for each view model instance, unlike LWFriendsRepo, which comes from Koin
     * below.
     */
    private final UserRepo userRepo = new UserRepo();


    public final UserRepo getUserRepo() {
        return this.userRepo;
    }

    /**
     * The success consumer is typed Object and casts to ContactResult, so a result of another type
     * throws ClassCastException inside the callback. Unlike checkNumberExistence, this method
     * leaves the loader state alone.
     */
    public final void getContact( String id) {
        // The dispatch methods call setValue, which LiveData accepts only on the main thread. The
        // Singles from userRepo must therefore deliver their results there.
        this.getCompositeDisposable().add(userRepo.getUserContacts(id).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                dispatchOnContactsSuccess((ContactResult) result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                dispatchOnError(error);
            }
        }));
    }


    /**
     * Success lands in addContact and errors in dispatchOnError. No loader state changes here.
     */
    public final void getAddContact(AddLongwalkUserDto adto) {
        // Function references to the dispatch methods, wrapped as Rx consumers below
        final class SuccessReference extends FunctionReference implements Function1 {
            /**
             * Arity 1, with this view model as the bound receiver; invoke casts the receiver back
             * to reach the private dispatch method.
             */
            SuccessReference(AddFriendsViewModel model) {
                super(1, model);
            }

            /**
             * Erased entry point that FunctionConsumer calls. It casts the argument, forwards it,
             * and returns Unit.INSTANCE, so FunctionConsumer's non-null check always passes.
             */
            @Override
            public Object invoke(Object p1) {
                this.invoke((ActionOnRelationshipModel)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(ActionOnRelationshipModel p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnAddContactSuccess(p1);
            }

            /**
             * getName, getOwner and getSignature identify the target method to Kotlin reflection;
             * the call path itself uses only invoke.
             */
            @Override
            public final String getName() {
                return "dispatchOnAddContactSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnAddContactSuccess(Lcom/miretra/android/appdata/dto/response/ActionOnRelationshipModel;)V";
            }
        }
        // Same pattern as SuccessReference, but bound to dispatchOnError with a Throwable
        // argument.
        final class ErrorReference extends FunctionReference implements Function1 {
            ErrorReference(AddFriendsViewModel model) {
                super(1, model);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((Throwable)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnError(p1);
            }

            @Override
            public final String getName() {
                return "dispatchOnError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnError(Ljava/lang/Throwable;)V";
            }
        }

        // FunctionConsumer is raw here, so only the casts inside each invoke enforce the result
        // types.
        this.getCompositeDisposable().add(userRepo.addLongWalkUser(adto).subscribe(new FunctionConsumer(new SuccessReference(this)),
                new FunctionConsumer(new ErrorReference(this))));
    }

    /**
     * Copies the field to a local, so the null check and setValue use the same instance; a null
     * field drops the result silently.
     */
    private final void dispatchOnAddContactSuccess( ActionOnRelationshipModel model) {
        MutableLiveData<ActionOnRelationshipModel> addContact = this.addContact;
        if (addContact != null) {
            addContact.setValue(model);
        }

    }
      /**
       * Sets loader status to LOADING, then reads device contacts. getContactListFromProvider
       * receives GET_CONTACTS_COMPLETED for a non-empty list and GET_ERROR for an empty one. A
       * null list also posts GET_ERROR. The loader is cleared once the read ends.
       */
      public final void getContactFromPhone() {
        // Called on the caller's thread, while the matching SUCCESS further down is posted from
        // the background thread.
        setLoaderStatus(new ProgressHost.StateHolder(LoadState.LOADING));
        // AsyncTask.execute runs the Runnable on AsyncTask's serial executor, keeping the contact
        // read off the main thread and one such task at a time.
        AsyncTask.execute(new Runnable() {
            @Override
            public final void run() {
                // Only the size of the list is inspected; its entries are not kept by this method.
                ArrayList contactList = new ContactsReader().getContactList();
                if (contactList != null) {
                    if (contactList.size() > 0) {
                        // Uses postValue rather than setValue because this runs off the main
                        // thread, where setValue throws.
                        AddFriendsViewModel.this.getGetContactListFromProvider().postValue(AddFriendsViewModel.GetContactListFromProvider.GET_CONTACTS_COMPLETED);
                    } else {
                        AddFriendsViewModel.this.getGetContactListFromProvider().postValue(AddFriendsViewModel.GetContactListFromProvider.GET_ERROR);
                    }

                } else {
                    AddFriendsViewModel.this.getGetContactListFromProvider().postValue(AddFriendsViewModel.GetContactListFromProvider.GET_ERROR);
                }
                // Reached after each of the three outcomes. An exception from ContactsReader skips
                // it and leaves the loader in LOADING.
                AddFriendsViewModel.this.getLoaderState().postValue(new ProgressHost.StateHolder(LoadState.SUCCESS));

            }
        });
    }
    /**
     * Same wiring as getAddContact, but success goes to inviteContact; the loader state is not
     * touched.
     */
    public final void getInviteContact(InviteNonLongwalkUserDto idto) {
        final class SuccessReference extends FunctionReference implements Function1 {
            SuccessReference(AddFriendsViewModel model) {
                super(1, model);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((ActionOnRelationshipModel)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(ActionOnRelationshipModel p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnInviteSuccess(p1);
            }

            @Override
            public final String getName() {
                return "dispatchOnInviteSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnInviteSuccess(Lcom/miretra/android/appdata/dto/response/ActionOnRelationshipModel;)V";
            }
        }
        final class ErrorReference extends FunctionReference implements Function1 {
            ErrorReference(AddFriendsViewModel model) {
                super(1, model);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((Throwable)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnError(p1);
            }

            @Override
            public final String getName() {
                return "dispatchOnError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnError(Ljava/lang/Throwable;)V";
            }
        }

        this.getCompositeDisposable().add(userRepo.inviteNonLongWalkUser(idto).subscribe(new FunctionConsumer(new SuccessReference(this)),
                new FunctionConsumer(new ErrorReference(this))));
    }

    /**
     * Same local-copy and null-skip rule as dispatchOnAddContactSuccess, for inviteContact.
     */
    private final void dispatchOnInviteSuccess( ActionOnRelationshipModel model) {
        MutableLiveData<ActionOnRelationshipModel> inviteContact = this.inviteContact;
        if (inviteContact != null) {
            inviteContact.setValue(model);
        }

    }

    /**
     * Shows LOADING before subscribing. In this class, only dispatchOnSuccess sets SUCCESS
     * afterwards; the error path goes straight to dispatchOnError.
     */
    public final void checkNumberExistence( String phone) {
        setLoaderStatus(new ProgressHost.StateHolder(LoadState.LOADING));
        // Sends the current user's id from AppUtils together with the given phone number.
        Single<CheckNumberExist> single = userRepo.checkPhoneNumberExist(AppUtils.Companion.getUserId(), phone);

        final class SuccessReference extends FunctionReference implements Function1 {
            SuccessReference(AddFriendsViewModel model) {
                super(1, model);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((CheckNumberExist)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(CheckNumberExist p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnSuccess(p1);
            }

            @Override
            public final String getName() {
                return "dispatchOnSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnSuccess(Lcom/miretra/android/appdata/dto/response/CheckNumberExist;)V";
            }
        }
        final class ErrorReference extends FunctionReference implements Function1 {
            ErrorReference(AddFriendsViewModel model) {
                super(1, model);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((Throwable)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnError(p1);
            }

            @Override
            public final String getName() {
                return "dispatchOnError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnError(Ljava/lang/Throwable;)V";
            }
        }

        // Subscribing starts the check; the returned Disposable is kept in the composite
        // disposable on the next line.
        Disposable disposable = single.subscribe(new FunctionConsumer(new SuccessReference(this)),
                new FunctionConsumer(new ErrorReference(this)));

        this.getCompositeDisposable().add(disposable);
    }

    /**
     * Loading ends before the null check, so it ends even when nothing is published to
     * checkNumberExt.
     */
    private final void dispatchOnSuccess(CheckNumberExist result) {
        setLoaderStatus(new ProgressHost.StateHolder(LoadState.SUCCESS));

        if (result != null) {
            MutableLiveData<CheckNumberExist> checkNumberExt = this.checkNumberExt;
            if (checkNumberExt != null) {
                checkNumberExt.setValue(result);
            }
        }
    }
    /**
     * Passes the list to getSyncContactList unchanged; success goes to syncUserContact, and the
     * loader state is not touched.
     */
    public final void getSyncContacts( ArrayList<SyncContactDetailDto> lstArrayList) {
        final class SuccessReference extends FunctionReference implements Function1 {
            SuccessReference(AddFriendsViewModel model) {
                super(1, model);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((SyncContactModel)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(SyncContactModel p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnSyncContactsSuccess(p1);
            }

            @Override
            public final String getName() {
                return "dispatchOnSyncContactsSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnSyncContactsSuccess(Lcom/miretra/android/appdata/dto/response/SyncContactModel;)V";
            }
        }
        final class ErrorReference extends FunctionReference implements Function1 {
            ErrorReference(AddFriendsViewModel model) {
                super(1, model);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((Throwable)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                ((AddFriendsViewModel)this.receiver).dispatchOnError(p1);
            }

            @Override
            public final String getName() {
                return "dispatchOnError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AddFriendsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "dispatchOnError(Ljava/lang/Throwable;)V";
            }
        }

        this.getCompositeDisposable().add(userRepo.getSyncContactList(lstArrayList).subscribe(new FunctionConsumer(new SuccessReference(this)),
                new FunctionConsumer(new ErrorReference(this))));
    }

    /**
     * Same local-copy and null-skip rule as the other dispatch methods, for syncUserContact.
     */
    private final void dispatchOnSyncContactsSuccess(SyncContactModel model) {
        MutableLiveData<SyncContactModel> syncUserContact = this.syncUserContact;
        if (syncUserContact != null) {
            syncUserContact.setValue(model);
        }
    }

    /**
     * Target of getContact's success consumer; it follows the same null-skip rule for contacts.
     */
    private final void dispatchOnContactsSuccess(ContactResult result) {
        MutableLiveData<ContactResult> contacts = this.contacts;
        if (contacts != null) {
            contacts.setValue(result);
        }
    }

    public final MutableLiveData<ContactResult> getContacts() {
        return this.contacts;
    }
    public final void setContacts(MutableLiveData<ContactResult> contacts) {
        this.contacts = contacts;
    }
    public final MutableLiveData<CheckNumberExist> getCheckNumberExt() {
        return this.checkNumberExt;
    }

    public final void setCheckNumberExt(MutableLiveData<CheckNumberExist> checkNumberExt) {
        this.checkNumberExt = checkNumberExt;
    }

    public final MutableLiveData<String> getPicContactFromContactList() {
        return this.picContactFromContactList;
    }

    public final void setPicContactFromContactList(MutableLiveData<String> picContactFromContactList) {
        this.picContactFromContactList = picContactFromContactList;
    }
    public final MutableLiveData<SyncContactModel> getSyncUserContact() {
        return this.syncUserContact;
    }

    public final void setSyncUserContact(MutableLiveData<SyncContactModel> syncUserContact) {
        this.syncUserContact = syncUserContact;
    }
    public final MutableLiveData<ActionOnRelationshipModel> getInviteContact() {
        return this.inviteContact;
    }
    public final void setInviteContact(MutableLiveData<ActionOnRelationshipModel> inviteContact) {
        this.inviteContact = inviteContact;
    }

    /**
     * Returns a new LiveData on every call, so each caller must observe the instance it received.
     * The map is built synchronously on the calling thread through getLwFriendRepo, then posted,
     * reaching observers on the main thread later.
     */
    public final MutableLiveData<HashMap<String, String>> getLwFriends() {
        MutableLiveData<HashMap<String, String>> liveData = new MutableLiveData<>();
        liveData.postValue(FriendsUtils.getLwFriendsMap(getLwFriendRepo()));

        return liveData;
    }

    public final MutableLiveData<ActionOnRelationshipModel> getAddContact() {
        return this.addContact;
    }

    public final void setAddContact(MutableLiveData<ActionOnRelationshipModel> addContact) {
        this.addContact = addContact;
    }
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first getLwFriendRepo call must not race
     * with another thread. The injector resolves LWFriendsRepo from Koin with no qualifier and no
     * parameters, and the same instance is returned afterwards.
     */
    private final Lazy lwFriendRepoDelegate$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new LWFriendRepoInjector(
                    this,
                    null,
                    null
            )
    );

    public final LWFriendsRepo getLwFriendRepo() {
        return (LWFriendsRepo)lwFriendRepoDelegate$delegate.getValue();
    }


    /**
     * Declared below its getter; getContactFromPhone is the only method here that posts to it.
     */
    private final MutableLiveData<GetContactListFromProvider> getContactListFromProvider = new MutableLiveData();

    /**
     * Status values for the device contact read. Of these, this class posts only
     * GET_CONTACTS_COMPLETED and GET_ERROR.
     */
    public static enum GetContactListFromProvider {
        GET_STARTED,
        GET_CONTACTS_COMPLETED,
        GET_ERROR;
    }

}
