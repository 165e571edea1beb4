package onboarding

/**
 * Clicks on the fill-path screen's toolbar icon and on a hint's action.
 */
interface ToolbarListener {
    fun onToolbarIconClicked()
    fun onHintActionClicked()
}
