/*
 * Factory for disposables. One method wraps a non-null Runnable in a RunnableDisposable; the other
 * returns the shared EmptyDisposable instance, which reports itself as already disposed.
 */
package app.rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }

}
