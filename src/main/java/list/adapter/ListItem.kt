/*
 * Diff hooks that fall back to equals for identity and contents.
 */
package list.adapter

open class ListItem {
  open fun isEqual(other: Any) = this == other
  open fun isSame(other: Any) = this == other
  open fun getPayload(other: ListItem): Any? = null
}
