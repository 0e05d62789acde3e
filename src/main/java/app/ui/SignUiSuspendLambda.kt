package app.ui

class SignUiSuspendLambda(
    private val source: FlowSource,
    private val target: IconClipPath,
) {
    suspend operator fun invoke(request: Request2) {
        source.runWith(handler = UnitInvoker(target))
    }
}
