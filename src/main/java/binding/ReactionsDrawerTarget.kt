package binding

/**
 * Event tag of the current user's reactions drawer: LWBaseActivity posts event 1102 with it after
 * switching to the Me tab.
 */
const val ReactionsDrawerTarget = "ReactionsDrawerTarget"
