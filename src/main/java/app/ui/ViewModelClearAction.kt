/*
 * A zero-argument action that runs LifecycleActions.onDestroy on its scope and returns UnitResult.
 */
package app.ui

class ViewModelClearAction2(
    val scope: ScopeOwner
) : ArityLambda(0), ValueProducer<Any?> {

    override fun invoke(): Any? {
        point()
        return UnitResult
    }

    fun point() {
        LifecycleActions.onDestroy(scope)
    }
}
