/*
 * Launches SuspendingStep2 on the stored scope, but only when shouldLaunch is set and the panel's
 * anchors report that Open can be animated to.
 */
package app.ui

class DeferredLaunch(
    private val shouldLaunch: Boolean,
    private val state: PanelState,
    private val scope: Request2
) : LambdaBase(0), ValueProducer<kotlin.Unit> {
    override fun invoke() {
        if (shouldLaunch && state.getAnchors().getCanAnimateTo().invoke(PanelValue.Open) as Boolean) {
            CoroutineLauncher.launch(scope, block = SuspendingStep2(state))
        }
    }

}
