/*
 * Exposes one match of a regex Matcher as a RegexMatch, with lazy per-group lookup and stepping to
 * the following match. Each access reads the matcher's current state.
 */
package text2

import java.util.regex.MatchResult
import java.util.regex.Matcher
import kotlin.collections.AbstractCollection

internal class MatcherMatchResult(
    private val matcher: Matcher,
    private val input: CharSequence
) : RegexMatch {

    override val groups: RegexMatchGroups = object : AbstractCollection<MatchGroup?>(), RegexMatchGroups {
        override fun get(index: Int): MatchGroup? {
            // A negative start marks a group that did not take part in the match, and that group
            // yields null.
            val groupRange = groupRange(getMatchResult(), index)
            return if (groupRange.start >= 0) MatchGroup(getMatchResult().group(index), groupRange) else null
        }

        // Group 0, the whole match, is counted on top of the capturing groups.
        override val size: Int get() = getMatchResult().groupCount() + 1
        override fun isEmpty(): Boolean = false
        override fun iterator(): Iterator<MatchGroup?> = indices.asSequence().map { get(it) }.iterator()
    }

    override fun next(): RegexMatch? {
        // An empty match at 3 restarts the search at 4, so next() cannot return the same empty
        // match forever.
        val nextPos = getMatchResult().end() + if (getMatchResult().end() == getMatchResult().start()) 1 else 0

        return if (nextPos <= input.length) {
            // A fresh matcher leaves this result's matcher untouched.
            val newMatcher = matcher.pattern().matcher(input)
            matchAt(newMatcher, nextPos, input)
        } else
            null
    }

    override val range: IntRange get() = matchRange(getMatchResult())

    private fun getMatchResult(): MatchResult = matcher
}
