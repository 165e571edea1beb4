package relationship

/**
 * What a relationship row offers: its type decides the row's action (remind a friend, unblock).
 */
class RelationShipActions {
    class Action {
        enum class RelationShipType {
            REMIND, BLOCKED
        }
    }
}
