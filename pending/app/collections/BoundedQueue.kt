/*
 * Keeps only the most recent items: adding to a full queue drops the oldest from the front until
 * there is room, then appends the new item.
 */
package app.collections

import app.collections.Items.Group.Entry.Item
import java.util.ArrayDeque
import sm.f_2

internal class BoundedQueue<T>(
    private val capacity: Int
): ItemQueue<T> {

    override val items: ArrayDeque<Item<T>> =
        ArrayDeque<Item<T>>(f_2.d(capacity, 10))

    override fun add(item: Item<T>) {
        while (items.size >= capacity)
            items.pollFirst()
        items.offerLast(item)
    }

}
