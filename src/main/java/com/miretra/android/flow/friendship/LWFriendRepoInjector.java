/*
 * Kotlin Lambda that resolves LWFriendsRepo from Koin when invoked. AddFriendsViewModel hands it
 * to a lazy delegate, so the lookup waits until the repository is first needed.
 */
package com.miretra.android.flow.friendship;

import com.miretra.android.repository.LWFriendsRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final  class LWFriendRepoInjector  extends Lambda  implements Function0{
        final Function0 parameters;

        final Qualifier qualifier;
        final KoinComponent thisInject;

            public LWFriendRepoInjector(KoinComponent $receiver, Qualifier qualifier, Function0 $parameters) {
            super(0);
            this.thisInject = $receiver;
            this.qualifier = qualifier;
            this.parameters = $parameters;
        }

        @Override
        public final Object invoke() {
            // Uses the stored component's Koin instance. The null qualifier and null parameters
            // passed from AddFriendsViewModel select the default LWFriendsRepo definition.
            return this.thisInject.getKoin().get(Reflection.getOrCreateKotlinClass(LWFriendsRepo.class), this.qualifier, this.parameters);
        }
    }
