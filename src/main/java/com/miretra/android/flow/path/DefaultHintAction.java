package com.miretra.android.flow.path;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op action used when a hint is shown without a callback
final class DefaultHintAction implements Function0<Unit> {
    /**
     * The action keeps no state, so one shared instance serves every caller.
     */
    public static final DefaultHintAction INSTANCE = new DefaultHintAction();

    DefaultHintAction() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
