/*
 * Supplies a pair of the source's first and second values, read again on every invocation.
 */
package app.ui

internal class MeasureLambda(
        private val source: ChannelSource
) : Function0<Pair<U8s, U8s>> {
    override fun invoke(): Pair<U8s, U8s> =
            source.firstValue() to source.secondValue()
}
