/*
 * Base type for back-press handlers bound to a FragmentNavigator.
 */
package app.navigation

abstract class BackHandler(val fragmentHolder: FragmentNavigator) {

    abstract fun handleBack(): Boolean

}
