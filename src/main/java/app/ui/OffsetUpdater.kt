/*
 * Passes each x, y pair to the consumer, then stores x in the holder, in that order.
 */
package app.ui

internal class OffsetUpdater(private val consumer: FloatPairConsumer, private val holder: FloatHolder3) : Function2<Float, Float, Unit> {
    override fun invoke(x: Float, y: Float) {
        consumer.accept(x, y)
        holder.value = x

    }
}
