/*
 * Exposes one shared Counter built by the platform support implementation when the companion
 * initializes, plus a serializable DefaultCounter that forwards count() to it. DefaultCounter
 * serializes as a holder object whose readResolve returns defaultValue, so deserialized copies
 * resolve to that one shared object.
 */
package app.counter

import java.io.Serializable

import platform.PlatformSupport

internal abstract class Counter {
    companion object {
        val defaultValue: DefaultCounter = DefaultCounter()
        private val instance: Counter = PlatformSupport.implementation.defaultCounter()

        fun getInstance(): Counter {
            return instance
        }
    }

    abstract fun count(): Int

    class DefaultCounter : Counter(), Serializable {
        override fun count(): Int {
            return getInstance().count()
        }

        // Serialized as a proxy that resolves back to the shared default instance
        private fun writeReplace(): Any {
            return DefaultCounterHolder
        }

        private object DefaultCounterHolder : Serializable {
            private fun readResolve(): Any {
                return defaultValue
            }
        }
    }
}
