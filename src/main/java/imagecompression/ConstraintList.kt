/*
 * Keeps compression steps in insertion order, duplicates included; getConstraints returns the
 * backing list itself, typed read-only.
 */
package imagecompression

class ConstraintList {
    private val constraints: MutableList<CompressionStep> = ArrayList()
    fun addConstraint(constraint: CompressionStep) {
        constraints.add(constraint)
    }
    fun getConstraints(): List<CompressionStep> {
        return constraints
    }
}
