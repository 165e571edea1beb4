/*
 * Collects RxJava disposables in a set guarded by this object's monitor and disposes them
 * together. Additions go into a lazily created set, unless the container is already disposed; in
 * that case the added item is disposed at once. Removal can either just detach an item or detach
 * and dispose it. Disposal sets a volatile flag, detaches the set under the lock and disposes its
 * members outside the lock. Any failures collected during that pass are rethrown afterwards.
 */
package app.rx.disposables;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {

   
    /**
     * Created by the first successful add and set to null by dispose. A null value therefore means
     * nothing was added yet, or the container is disposed.
     */
    OpenHashSet<Disposable> disposables;

   
    /**
     * Volatile so that the unlocked fast-path checks see a write made under the lock. Each method
     * rechecks the flag inside synchronized before touching the set.
     */
    volatile boolean disposed;

    public CompositeDisposable() {
    }

    
    public boolean isDisposed() {
        return disposed;
    }


    /**
     * Removes the specified Disposable from this container without disposing it.
     * @param disposable the disposable to remove
     * @return true if the Disposable was removed
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        // Unlocked early exit. The check is repeated under the lock because dispose may run
        // between the two checks.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;
            // A null set means nothing was ever added, which counts as not removed.
            return set != null && set.remove(disposable);
        }
    }

    // Removes the Disposable and disposes it
    @Override
    public boolean remove(Disposable disposable) {
        // Disposes only what this container actually held; a disposable that was never added, or
        // was already removed, is left alone.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    // Adds the Disposable, or disposes it at once when this container is already disposed
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. The late item is disposed instead
        // of stored, and false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    void disposeAllOf(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // The instanceof test skips any entry that is not a Disposable, including null.
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once. Other errors are collected so that the
                    // remaining disposables are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure goes through wrapOrThrow: Errors are thrown and RuntimeExceptions
            // are returned as they are, while checked exceptions are wrapped in a
            // RuntimeException. Two or more failures become one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }

    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and taking the set in one locked step means only one caller obtains
            // the set. Each member is therefore disposed at most once, even when dispose runs
            // concurrently.
            disposed = true;
            set = disposables;
            disposables = null;
        }


        // Runs outside the lock, so code triggered by disposing members does not execute while
        // this monitor is held.
        disposeAllOf(set);
    }

}
