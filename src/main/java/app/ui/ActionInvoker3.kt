/*
 * Zero-argument callback that forwards every invocation to the holder's dispatch.
 */
package app.ui

class ActionInvoker3(
    private val holder: ActionHolder
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        holder.dispatch()
    }
}
