package app.ui

class PaintAction2(
    private val policy: RetryPolicy,
    private val listener: ChangeListener2
) : (Canvas4) -> Unit {
    override fun invoke(canvas: Canvas4) {
        paint(
            canvas = canvas,
            controller = policy,
            cfgProvider = listener.value()
        )
        canvas.flush()
    }
}
