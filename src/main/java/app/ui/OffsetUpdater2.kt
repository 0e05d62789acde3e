/*
 * Converts both numeric arguments to floats, passes them to the consumer, then stores the first in
 * the holder.
 */
package app.ui

class OffsetUpdater2(
    private val consumer: FloatPairConsumer,
    private val holder: FloatHolder3
) : BinaryFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any = run {
        update((p1 as Number).toFloat(), (p2 as Number).toFloat())
    }

    fun update(x: Float, y: Float) {
        consumer.accept(x, y)
        holder.value = x
    }
}
