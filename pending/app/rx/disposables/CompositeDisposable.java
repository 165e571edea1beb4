package app.rx.disposables;

import java.util.ArrayList;
import java.util.List;

import kl.h_2;

/**
 * Disposes its members together. Once disposed, removal returns false and any newly added
 * disposable is disposed at once.
 */
public final class CompositeDisposable implements Disposable, zk.a_2 {

   
    h_2<Disposable> disposables;

   
    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread; it is
     * written only under the lock.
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
    public boolean a(Disposable disposable) {
        al.b_2.d(disposable, "disposables is null");
        // The unlocked check skips locking after disposal, and the recheck under the lock catches
        // a dispose that ran in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            h_2<Disposable> set = disposables;
            return set != null && set.e(disposable);
        }
    }

    // Removes the Disposable and disposes it
    @Override
    public boolean b(Disposable disposable) {
        // Only a disposable that was actually removed is disposed; one not held here stays
        // undisposed.
        if (a(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    // Adds the Disposable, or disposes it at once when this container is already disposed
    @Override
    public boolean c(Disposable disposable) {
        al.b_2.d(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    h_2<Disposable> set = disposables;
                    if (set == null) {
                        set = new h_2<>();
                        disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal. The caller's disposable is disposed instead of being
        // dropped, and false signals rejection.
        disposable.dispose();
        return false;
    }

    void disposeAllOf(h_2<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // Works on an array snapshot, and one failing dispose does not stop the rest.
        Object[] array = set.b();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    xk.b_2.b(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        // Failures are thrown only after every member has been tried: one failure alone, or
        // several bundled together.
        if (errors != null) {
            if (errors.size() == 1) {
                throw kl.e_2.d(errors.get(0));
            }
            throw new xk.a_2(errors);
        }

    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        h_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the set detached under the lock, but disposal runs outside it,
            // so member callbacks never run while holding this lock.
            disposed = true;
            set = disposables;
            disposables = null;
        }


        disposeAllOf(set);
    }

}
