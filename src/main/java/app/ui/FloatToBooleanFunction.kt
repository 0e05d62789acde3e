package app.ui

internal class FloatToBooleanFunction(
    private val runner: AnimationRunner,
    private val sink: Holder2<TimeWindow2>,
    private val windowVal: FloatHolder3,
    private val spec: AnimationSpec2,
    private val cancelFlag: BooleanHolder
) : (Float) -> Boolean {
    override fun invoke(arg: Float): Boolean {
        val win = runner.take(runner.peek()) ?: return false
        runner.release(win)
        sink.value += win
        windowVal.value = spec.decode(spec.encode(sink.value.start()))
        val residual = (windowVal.value - arg).toDouble()
        cancelFlag.value = !FloatTolerance.isNear(residual)
        return true
    }
}
