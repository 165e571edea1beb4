package com.miretra.android.flow.friendship;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to an RxJava Consumer. The function's return value is discarded.
 * Bound function references can so be passed to subscribe.
 */
final  class FunctionConsumer<T> implements Consumer<T> {
    private final Function1 function;

    FunctionConsumer( Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void accept( T value) {
        Object objInvoke = this.function.invoke(value);
        // The function must return non-null, such as Unit. A null return throws here.
        Intrinsics.checkNotNullExpressionValue(objInvoke, "invoke(...)");
    }
}
