/*
 * Supplies UserRepo from the Koin container reached through the given component, using the stored
 * qualifier and parameter supplier, either of which may be null. Each invoke asks Koin again; it
 * serves as a lazy initializer, so the Lazy does the caching.
 */
package com.miretra.android.flow.friendship;

import com.miretra.android.repository.UserRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class UserRepoInjector extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        Koin koin = this.koinComponent.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(UserRepo.class), this.qualifier, this.parameters);
    }

    public UserRepoInjector(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
