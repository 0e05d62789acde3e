/*
 * Launches SuspendStep3 in the holder's scope and reports true without waiting.
 */
package app.ui

class LaunchOnOwner(private val holder: ContextHolder8) : () -> Boolean {
    override fun invoke(): Boolean {
        CoroutineLauncher.launch(holder.scope, block = SuspendStep3(holder))
        return true
    }
}
