package com.miretra.android.view.widgets.fillPath;

import com.miretra.android.repository.LWFriendsRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the friends repository from Koin when first requested.
 */
public final class RepoLazy extends Lambda implements Function0 {

    final KoinComponent $this;
    final Qualifier qualifier;
    final Function0 parameters;

    public RepoLazy(KoinComponent $this, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this = $this;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here. Each call repeats the lookup, passing qualifier and parameters
        // through unchanged.
        return $this.getKoin().get(Reflection.getOrCreateKotlinClass(LWFriendsRepo.class), qualifier, parameters);
    }
}
