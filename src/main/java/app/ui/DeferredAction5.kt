/*
 * Wraps a single ComposeState.commit call on the two LongValue3 values and the controller as a
 * no-argument function, so the commit can be run later.
 */
package app.ui

class DeferredAction5(
    internal val first: LongValue3,
    internal val controller: ComposeState,
    internal val second: LongValue3,
) : Function0<Unit> {
    override fun invoke() {
        commitAction()
    }

    fun commitAction() {
        ComposeState.commit(
            first,
            controller,
            second,
        )
    }
}
