/*
 * Holds one process-wide enabled flag, starting true, that any code can read or set.
 */
package app.util

class ClickGate {
    companion object {
        private var enabled: Boolean = true

        fun isEnabled(): Boolean = enabled
        fun setEnabled(value: Boolean) {
            enabled = value
        }
    }
}
