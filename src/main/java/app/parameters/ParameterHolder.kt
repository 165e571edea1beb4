/*
 * Holds positional values. Reading past the end throws SyncException, while a wrong T shows up
 * only later, where the caller uses the value.
 */
package app.parameters

import exceptions.SyncException

class ParameterHolder(vararg val values: Any?) {

    @Suppress("UNCHECKED_CAST")
    private fun <T> getValueAt(i: Int): T =
        if (values.size > i) values[i] as T else throw SyncException("Can't get parameter value #$i from $this")

    fun <T> getFirst() = getValueAt<T>(0)
    fun <T> getSecond() = getValueAt<T>(1)

    companion object
}
