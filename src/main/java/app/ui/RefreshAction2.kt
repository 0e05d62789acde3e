/*
 * Runs Modifier3.refresh on the captured controller each time it is invoked.
 */
package app.ui

class RefreshAction2(private val controller: ContextHolder8) : LambdaBase<Unit>(0), ValueProducer<Unit> {

    override fun invoke() {
        Modifier3.refresh(controller)
    }
}
