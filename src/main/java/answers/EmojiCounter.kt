package answers

import com.miretra.android.appdata.dto.response.daily.EmojiData
import org.koin.core.component.KoinComponent

/**
 * ## EmojiCounter
 *
 * Tracks emoji selection counts for the emojis "EJ-1", "EJ-2" and "EJ-3".
 *
 * It maintains two sets of counters:
 *
 * - **[counts]**: Cumulative counts. Loaded from the given list and
 *   incremented on each recorded emoji.
 *
 * - **[pendingCounts]**: Counts recorded since the last drain. Reset after
 *   each [drainPendingCounts] call, so each drain returns only new records.
 *
 * The maps are [LinkedHashMap]s, so emojis keep their insertion order.
 *
 * @sample
 * ```
 * val counter = EmojiCounter()
 *
 * counter.replaceCounts(listOf(EmojiData("EJ-1", 5), EmojiData("EJ-2", 3)))
 *
 * counter.recordEmoji("EJ-1")
 * counter.recordEmoji("EJ-1")
 * counter.recordEmoji("EJ-1")
 *
 * counter.getCount2("EJ-1")  // → 8
 *
 * val pending = counter.drainPendingCounts()
 * // → [EmojiData("EJ-1", 3)]
 * counter.getCount2("EJ-1")  // → 8
 * ```
 */
class EmojiCounter: KoinComponent {

    /**
     * Cumulative emoji counts.
     *
     * Key: Emoji ID ("EJ-1", "EJ-2", "EJ-3")
     * Value: Total count (loaded + recorded)
     */
    private val counts = LinkedHashMap<String, Int>()

    /**
     * Counts recorded since the last drain.
     *
     * Key: Emoji ID ("EJ-1", "EJ-2", "EJ-3")
     * Value: Count recorded since the last [drainPendingCounts]
     */
    private val pendingCounts = LinkedHashMap<String, Int>()

    /**
     * Initializes [pendingCounts] with all three emojis at zero.
     */
    private fun initPendingCounts() {
        // Pending counts always start from zero, whatever was loaded.
        pendingCounts["EJ-1"] = 0
        pendingCounts["EJ-2"] = 0
        pendingCounts["EJ-3"] = 0
    }

    /**
     * Loads emoji counts from the given list.
     *
     * Sums the counts of all entries with the same emoji ID.
     *
     * @param list Emoji data to load
     */
    private fun loadCounts(list: List<EmojiData>) {

        // Partition by emoji ID
        val list1 = list.filter { it.id == "EJ-1" }
        // Ids other than the three are ignored, and repeated ids add up. For example, [EJ-1:5,
        // EJ-1:2, EJ-9:4] gives EJ-1=7, EJ-2=0, EJ-3=0.
        val list2 = list.filter { it.id == "EJ-2" }
        val list3 = list.filter { it.id == "EJ-3" }

        // Sum counts for each emoji type
        counts["EJ-1"] = list1.sumOf { it.count }
        counts["EJ-2"] = list2.sumOf { it.count }
        counts["EJ-3"] = list3.sumOf { it.count }
    }

    /**
     * Resets all counters to zero.
     *
     * Used when [replaceCounts] receives a null or empty list.
     */
    private fun resetAllCounts() {
        // All three keys must stay present after the clear in replaceCounts, because recordEmoji
        // reads them with getValue.
        counts["EJ-1"] = 0
        counts["EJ-2"] = 0
        counts["EJ-3"] = 0
        resetPendingCounts()
    }

    /**
     * Resets only pending counts to zero.
     *
     * Does NOT reset cumulative [counts].
     */
    private fun resetPendingCounts() {
        pendingCounts["EJ-1"] = 0
        pendingCounts["EJ-2"] = 0
        pendingCounts["EJ-3"] = 0
    }

    /**
     * Records a single emoji tap in both [counts] and [pendingCounts].
     *
     * @param id Emoji identifier ("EJ-1", "EJ-2", or "EJ-3")
     */
    fun recordEmoji(id: String) {
        // getValue throws NoSuchElementException for an id outside the three, and for any id
        // before the first replaceCounts call, while both maps are still empty.
        counts[id] = counts.getValue(id) + 1
        pendingCounts[id] = pendingCounts.getValue(id) + 1
    }

    /**
     * Returns the cumulative counts.
     *
     * @return List of [EmojiData] with every tracked emoji (count may be 0)
     */
    fun getCounts(): List<EmojiData> {
        // The map is rebuilt in EJ-1, EJ-2, EJ-3 order on every replace, so entries come out in
        // that order, zeros included.
        return counts.map { entry ->
            EmojiData(id = entry.key, count = entry.value)
        }
    }

    /**
     * Returns pending counts, then resets them to zero.
     *
     * Only emojis with a pending count > 0 are returned.
     * Cumulative [counts] remain unchanged.
     *
     * ```
     * Before:
     *   counts = {EJ-1: 5, EJ-2: 3, EJ-3: 0}
     *   pending = {EJ-1: 2, EJ-2: 1, EJ-3: 0}
     *
     * drainPendingCounts() →
     *   Returns: [EmojiData("EJ-1", 2), EmojiData("EJ-2", 1)]
     *
     * After:
     *   counts = {EJ-1: 5, EJ-2: 3, EJ-3: 0}  ← Unchanged
     *   pending = {EJ-1: 0, EJ-2: 0, EJ-3: 0} ← Reset
     * ```
     *
     * @return List of [EmojiData] with non-zero pending counts
     */
    fun drainPendingCounts(): List<EmojiData> {
        // The result is built before the reset. It is a new list, so zeroing the map does not
        // change it.
        val result = pendingCounts
            .filter { it.value > 0 }
            .map { EmojiData(id = it.key, count = it.value) }
        resetPendingCounts()
        return result
    }

    /**
     * Returns the cumulative count for a specific emoji.
     *
     * @param id Emoji identifier ("EJ-1", "EJ-2", or "EJ-3")
     * @return Count (0 if emoji not found)
     */
    fun getCount2(id: String): Int {
        // Unlike recordEmoji, an unknown id gives 0 here instead of throwing.
        return counts[id] ?: 0
    }

    /**
     * Replaces all counts with the given data and resets pending counts.
     *
     * 1. **Non-empty list**: Loads cumulative counts, initializes pending
     * 2. **Empty or null list**: Resets all to zero
     *
     * Clears both maps first.
     *
     * @param list New emoji data, or null
     */
    fun replaceCounts(list: List<EmojiData>?) {
        // Clearing first means the keys are put back in a fixed order by both branches below.
        counts.clear()
        pendingCounts.clear()
        // Both branches leave all three keys in both maps.
        if (!list.isNullOrEmpty()) {
            loadCounts(list)
            initPendingCounts()
        } else {
            resetAllCounts()
        }
    }

    /**
     * Checks if the cumulative sum of all counts is > 0.
     *
     * @return true if at least one emoji has a count
     */
    fun hasCounts(): Boolean {
        return counts.values.sum() > 0
    }
}
