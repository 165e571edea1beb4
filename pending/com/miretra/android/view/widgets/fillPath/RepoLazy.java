package com.miretra.android.view.widgets.fillPath;

import com.miretra.android.repository.LWFriendsRepo;

import k.h0.d.m_2;
import k.h0.d.v;

/**
 * Resolves the friends repository from Koin when first requested.
 */
public final class RepoLazy extends m_2 implements k.h0.c.a {

    final n.a.c.c $this;
    final n.a.c.k.a qualifier;
    final k.h0.c.a parameters;

    public RepoLazy(n.a.c.c $this, n.a.c.k.a qualifier, k.h0.c.a parameters) {
        super(0);
        this.$this = $this;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here. Each call repeats the lookup, passing qualifier and parameters
        // through unchanged.
        return $this.getKoin().get(v.b(LWFriendsRepo.class), qualifier, parameters);
    }
}
