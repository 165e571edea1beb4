package com.miretra.android.flow.friendship;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Consumer. The function's return value is discarded.
 */
final  class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer( Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void accept( Object value) {
        this.function.invoke(value);
    }
}
