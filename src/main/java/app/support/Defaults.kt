package app.support

/**
 * The empty companion object allows extension members called as Defaults.name.
 */
internal class Defaults {
    companion object
}

/**
 * A fresh Defaults; reading it makes sure the class is loaded.
 */
internal val Defaults.Companion.mainDefaults: Defaults
    get() = Defaults()
