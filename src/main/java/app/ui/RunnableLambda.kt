/*
 * Function object that dismisses the captured Dismissable each time it is invoked.
 */
package app.ui

private class RunnableLambda(private val dismissable: Dismissable) : Function0<Unit> {
    override fun invoke() {
        dismissable.dismiss()
    }
}
