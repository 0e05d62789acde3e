/*
 * Singleton producer whose invocation does nothing and returns Unit.
 */
package app.ui

internal object EmptyAction : ValueProducer<Unit> {
    fun perform() {}

    override fun invoke() {
        perform()
    }
}
