package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Delivers the next value of this LiveData to onValue once, without a lifecycle owner: the observer
 * removes itself when the value arrives. Call on the main thread.
 */
fun <T> LiveData<T>.observeValue(onValue: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}
