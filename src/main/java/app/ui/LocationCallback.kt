/*
 * A no-argument callback that first applies the stored action to the state with the default
 * context, then releases the locator's task.
 */
package app.ui

internal class LocationCallback(
    private val locator: TaskSource,
    private val action: BinaryFunction2<ComposeState, ScopeContext, Unit>,
    private val state: ComposeState
) : FunctionBase(0), PassTech {

    override fun invoke(): Any? {
        complete()
        return Unit
    }

    fun complete() {
        action.invoke(state, ScopeContext.DEFAULT)
        releaseTask(locator)
    }
}
