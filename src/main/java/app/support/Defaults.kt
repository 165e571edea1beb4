package app.support

/**
 * The empty companion object allows extension members called as Defaults.name.
 */
internal class Defaults {
    companion object
}
