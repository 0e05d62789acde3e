/*
 * Forwards only the second PropertyInfo's value to the block and ignores the other two arguments.
 */
package app.ui

@Marker4
internal class ResultCallback4(private val block: (Offset) -> Unit) : Function3<PropertyInfo, PropertyInfo, Offset, Unit> {
    override fun invoke(p1: PropertyInfo, p2: PropertyInfo, p3: Offset) {
        block(p2.value())
    }
}
