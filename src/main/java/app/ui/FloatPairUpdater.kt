/*
 * Forwards each (x, y) call to the offsetter, then stores only x in the holder.
 */
package app.ui

internal class FloatPairUpdater(
    private val offsetter: Offsetter,
    private val holder: FloatHolder3,
) : Function2<Float, Float, Unit> {
    override fun invoke(x: Float, y: Float) {
        update(x, y)
    }

    fun update(x: Float, y: Float) {
        offsetter.setOffset(x, y)
        holder.value = x
    }
}
