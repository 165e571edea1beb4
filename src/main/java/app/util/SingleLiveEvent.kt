/*
 * A MutableLiveData that delivers each set value at most once. setValue raises a pending flag, and
 * each observer's wrapper clears it with compareAndSet before forwarding. Only the first wrapper
 * to run after a set sees the value. An observer that subscribes later gets the stored value
 * skipped until the next set.
 */
package app.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T : Any> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // The warning is logged when an active observer already exists, because only one wrapper
        // can win the flag per value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Deliver a value only once after it has been set
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is raised before super.setValue dispatches, so the wrappers that run during
        // that dispatch find it true.
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
