/*
 * Base class for disposables that hold a non-null value in an AtomicReference and release it at
 * most once. Disposal swaps the value for null and passes the old value to onDispose, so a null
 * reference means disposed.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    protected abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // getAndSet lets only one of several concurrent callers see the non-null value, so
        // onDispose runs at most once.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }


    public final boolean isDisposed() {
        return get() == null;
    }
}
