/*
 * Each call reads the source's current value, unwraps it and casts it to TimeWindow2.
 */
package app.ui

internal class LazyValueProvider2(
    val stateFlow: ValueSource<TimeWindow2>,
) : Function0<TimeWindow2> {
    override fun invoke(): TimeWindow2 {
        return unwrapValue(stateFlow.value) as TimeWindow2
    }
}
