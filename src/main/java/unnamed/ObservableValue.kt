/*
 * Holds one value and pushes each new value synchronously to every registered Observer, in
 * registration order; adding an observer does not deliver the current value.
 */
package unnamed

import androidx.lifecycle.Observer

class ObservableValue<T>(private var value: T) {

    private val observers = mutableListOf<Observer<T>>()

    fun addObserver(observer: Observer<T>) {
        observers.add(observer)
    }

    fun setValue(value: T) {
        this.value = value
        for (observer in observers) {
            observer.onChanged(this.value)
        }
    }
    fun removeObserver(observer: Observer<T>) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }
}
