/*
 * Each invocation launches another coroutine in scope, started IMMEDIATE, that collects tap and
 * hands every value to loadMoreItem.handle.
 */
package app.ui

class ScopedJob2(
    val scope: CoroutineScope3,
    val tap: Callback3<FlagSet3>,
    val loadMoreItem: ComposeState
) : Function0<Unit> {

    override fun invoke() = launchCollection()

    fun launchCollection() {
        scope.launch(start = StartMode.IMMEDIATE) {
            tap.collect { loadMoreItem.handle(it) }
        }
    }
}
