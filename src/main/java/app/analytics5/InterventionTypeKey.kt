package app.analytics5

/**
 * The map key of a popup's intervention type; the ambassador popup's shown and clicked events share it.
 */
object InterventionTypeKey {
    fun key(): String = "intervention_type"
}
