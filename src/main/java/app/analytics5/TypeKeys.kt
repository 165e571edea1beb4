package app.analytics5

/**
 * The key under which PopupDismissEvent sends where the popup was shown ("bottom drawer" ...),
 * the same key the popup shown and action events use for it.
 */
object TypeKeys {
    @JvmStatic
    fun getTypeKey(): String = "intervention_type"
}
