/*
 * Holds an optional drop-confirmation function and producer; saver exists only when confirmDrop is
 * non-null.
 */
package app.ui

@Immutable
class LayoutOptions internal constructor
(val confirmDrop: Function3<AttributionScope, Position, Position, Boolean>? = null, val producer: ValueProducer<Unit>?) {

    private val state = AttributionScope()
    companion object {
        // Both arguments are null, so EMPTY has a null saver.
        internal val EMPTY = LayoutOptions(null, null)

        const val LIMIT = 8
    }
    val saver = if (confirmDrop == null) { null } else { LongComparator2(this) }
}
