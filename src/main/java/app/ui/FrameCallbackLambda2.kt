/*
 * Forwards each Offset to onFrame, which runs the holder's callback only while the holder reports
 * it is enabled.
 */
package app.ui

public class FrameCallbackLambda2(private val jobs: CallbackHolder) : Function1<Offset, Unit> {
    override fun invoke(value: Offset) {
        onFrame(value.packedValue())
    }

    public fun onFrame(packed: Long) {
        if (jobs.isEnabled()) {
            jobs.callback().invoke()
        }
    }
}
