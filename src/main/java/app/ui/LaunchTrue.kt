/*
 * Starts the launch target in a new coroutine on the given scope and returns true at once, without
 * waiting for start to run.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchTrue(
    @JvmField val scope: CoroutineScope,
    @JvmField val context: LaunchTarget
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch {
            context.start()
        }
        return true
    }
}
