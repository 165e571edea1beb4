package app.screen

/**
 * The row factory a feed list is set up with. ScreenFactory builds rows only for
 * OTHER_USER_SCREEN; DEFAULT is a list set up without one.
 */
enum class ScreenType(val type: Int) {
    DEFAULT(0),
    OTHER_USER_SCREEN(1)
}
