/*
 * A function object that passes the Int to the target session state's setProgress.
 */
package app.ui

object IntSetterFunction : (MrtdSessionState, Int) -> Unit {
    override fun invoke(target: MrtdSessionState, value_: Int) {
        target.setProgress(value_)
    }
}
