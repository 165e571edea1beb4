package binding

/**
 * The type values of GET /api/v1/journal/customList: the people a post is shared with, or the
 * groups it is shared to.
 */
object ShareConstants {
    fun customShareType() = "custom"

    fun sharedGroupType() = "group"
}
