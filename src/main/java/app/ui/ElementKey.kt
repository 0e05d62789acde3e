/*
 * Gives modifier keys value equality by name plus argument contents, so keys built from equal
 * names and equal args compare equal and hash alike.
 */
package app.ui

import java.util.Arrays

class ElementKey(
    val name: String,
    val args: Array<out Any?>,
    inspectorInfo: (InspectorData) -> Unit,
    factory: (Modifier, Composer, Int) -> Modifier,
) : TransformBlock(inspectorInfo, factory) {
    override fun equals(other: Any?): Boolean {
        return if (other is ElementKey) {
            // contentEquals compares array elements rather than array identity, and hashCode uses
            // Arrays.hashCode for the same reason, keeping the two consistent.
            if (this.name == other.name && this.args.contentEquals(other.args)) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val name = this.name.hashCode()
        return ((31 * name) + Arrays.hashCode(this.args))
    }

}
