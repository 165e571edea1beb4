/*
 * Kotlin Function0 that, on each invoke, resolves an LWFriendsRepo from the Koin instance of the
 * stored KoinComponent, using the stored qualifier and parameters. LWFriendListSyncWorker wraps it
 * in a Lazy with both set to null, so there it resolves only once.
 */
package com.miretra.android.utils.workmanager.worker;

import com.miretra.android.repository.LWFriendsRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class LWFriendsRepoProvider extends Lambda implements Function0<LWFriendsRepo> {
    final KoinComponent koinComponent;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final LWFriendsRepo invoke() {
        Koin koin = this.koinComponent.getKoin();
        return koin.get(Reflection.b(LWFriendsRepo.class), this.qualifier, this.parameters);
    }

    public LWFriendsRepoProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
