/*
 * Offset2 callback that unboxes the value to a Long and then discards it.
 */
package app.ui

internal object LongIgnoringAction : (Offset2) -> Unit {
    override fun invoke(p1: Offset2) {
        ignoreLong(p1.unbox())
    }

    fun ignoreLong(value: Long) {}
}
