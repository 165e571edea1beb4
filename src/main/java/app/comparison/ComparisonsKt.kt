/*
 * Offers a compare helper that accepts nulls, and a typed accessor for the shared natural-order
 * comparator.
 */
package app.comparison

import java.util.Comparator

// Nulls are ordered before any non-null value.
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
  return when {
    // The identity check comes first, so two nulls compare as 0.
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
  }
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
