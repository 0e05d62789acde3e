/*
 * Calls the wrapped function with the flush target and the default scope context, then dispatches
 * the task source.
 */
package app.ui

class DispatchLambda2(private val taskSource: TaskSource, private val function: Function2<FlushTarget, ScopeContext, Unit>, private val flushTarget: FlushTarget) : Function0<Unit> {

    override fun invoke() {
        function.invoke(this.flushTarget, ScopeContext.default)
        TaskRegistry.dispatch(this.taskSource)
    }
}
