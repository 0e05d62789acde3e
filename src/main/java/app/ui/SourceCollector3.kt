/*
 * Forwards each back event to the switch thumb state. It passes the touch Y value converted by the
 * density converter, whether the swipe edge is 0, the enabled flag and the current values of all
 * three holders.
 */
package app.ui

private class SourceCollector3<T>(
    private val source: SwitchThumbState,
    private val enabled: Boolean,
    private val start: FloatHolder3,
    private val end: FloatHolder3,
    private val handlerC: FloatHolder3
) : FlowCollector<BackEvent2> {
    override suspend fun emit(value: BackEvent2) {
        val diff = DensityConverter.instance.convert(value.touchY())
        val backSide = value.swipeEdge() == 0
        source.update(diff, backSide, enabled, start.value, end.value, handlerC.value)
    }
}
