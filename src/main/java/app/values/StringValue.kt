/*
 * Wraps a string as a Koin qualifier whose toString is that string.
 */
package app.values

import org.koin.core.qualifier.Qualifier

data class StringValue(override val value: String): Qualifier {
  override fun toString(): String = value
}
