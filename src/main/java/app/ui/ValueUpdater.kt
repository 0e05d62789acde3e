/*
 * Pushes a value into a ChannelSource. A mapped float that is not NaN goes to the consumer and
 * clears the channel, and the raw value is then published in every case.
 */
package app.ui

class ValueUpdater(
    @JvmField val source: ChannelSource,
    @JvmField val value: Any?
) : LambdaBase(0), ValueProducer<Unit> {
    override fun invoke() {
        update()
    }
    
    fun update() {
        val state = ChannelSource.consumerOf(source)
        val value = value
        val fraction = source.valueMapper().toFloat(value)
        if (!fraction.isNaN()) {
            state.accept(fraction)
            ChannelSource.clearChannel(source, null)
        }
        ChannelSource.publish(source, value)
    }
}
