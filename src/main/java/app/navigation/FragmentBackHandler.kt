package app.navigation

class FragmentBackHandler(fragmentHolder: FragmentNavigator) : BackHandler(fragmentHolder) {

    override fun handleBack(): Boolean {
        // The current fragment gets the first chance; with no current fragment this returns false.
        if (fragmentHolder.getCurrentFragment() != null && fragmentHolder.getCurrentFragment()!!.handleBackPress()) {
            return true
        }
        if (fragmentHolder.getCurrentFragment() != null) {
            // the current fragment may host its own navigator with its own back handling
            val navigator: FragmentNavigator? = fragmentHolder.getCurrentFragment()!!.getBinding()
            if (navigator != null) {
                // Recurses through nested navigators until one consumes the press or none remain.
                return navigator.backHandler.handleBack()
            }
        }
        return false
    }


}
