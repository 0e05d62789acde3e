/*
 * A suspending callback that loads the held PageHost and ignores its LaunchScope.
 */
package app.ui

internal class SuspendStepCoroutine(private val first: PageHost) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        first.load()
    }
}
