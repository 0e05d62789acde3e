/*
 * Singleton ValueProducer whose invoke does nothing and returns Unit.
 */
package app.ui

internal object NoOpUnitLambda : ValueProducer {
    private fun doNothing() = Unit

    override fun invoke() = doNothing()
}
