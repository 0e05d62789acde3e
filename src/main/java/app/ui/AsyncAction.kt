package app.ui

/**
 * Invoking launches a suspending lambda in the scope with the clock, scale, enabled flag, callback
 * and listener, then returns true. The launch itself is left to CoroutineLauncher.
 */
public class AsyncAction(
    val scope: CoroutineScope3,
    val clock: ClockView,
    val scale: Float,
    val enabled: Boolean,
    val callback: Callback3<Offset>,
    val listener: Callback3<PackedInts>
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            SuspendSizeLambda(
                clock,
                scale,
                enabled,
                callback,
                listener,
                null
            ),
            3,
            null
        )
        return true
    }
}
