package text2

/**
 * Represents a substring of the input string matched by a single group.
 *
 * @property value The substring in the input string captured by the match group.
 * @property range The indices of that substring within the original string.
 */
data class MatchGroup(val value: String, val range: IntRange)
