/*
 * Each call reads flowFactory's current FlowHolder and builds a CollectableLazy whose
 * CompletionObserver shares that holder and the pager's scope.
 */
package app.ui

class SessionFactory(
    val flowFactory: ValueSource<FlowHolder>,
    val pager: SessionFactory3
) : Function0<CollectableLazy> {

    override operator fun invoke(): CollectableLazy {
        val flowHolder: FlowHolder = flowFactory.value
        return CollectableLazy(pager, flowHolder, CompletionObserver(pager.scope(), flowHolder))
    }
}
