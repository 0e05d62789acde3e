/*
 * Ignores the event and builds a new StepRunnerAdapter around the same layer on each call.
 */
package app.ui

class NodeFactoryFunction(private val nodeFactory: Layer) : LambdaBase<Callback9>(1), Function1<Event, Callback9> {
    override fun invoke(event: Event): Callback9 {
        return StepRunnerAdapter(nodeFactory)
    }
}
