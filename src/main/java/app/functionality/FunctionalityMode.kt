/*
 * Pairs each functionality mode with a fixed role string.
 */
package app.functionality

enum class FunctionalityMode( var role :String) {
    ACTIVE("default"),  DISABLED("disable_all_functionality")
}
