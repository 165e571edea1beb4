package app.location

/**
 * One row of a list screen: its data and the view type that shows it (a ViewHolderFactory.ItemViewType TEMPLATE).
 */
class AdapterParams(val data: Any?, val viewType: Int)
