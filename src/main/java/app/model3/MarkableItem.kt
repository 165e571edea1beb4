package app.model3

/**
 * Items exposing an identity string and a marked flag.
 */
interface MarkableItem {
    val identity: String

    var isMarked: Boolean
}
