/*
 * A suspending function that only awaits context.park and ignores its scope.
 */
package app.ui

internal class FragmentCoroutine(private val context: SuspendGate) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(p1: TaskScope) {
        context.park()
    }

}
