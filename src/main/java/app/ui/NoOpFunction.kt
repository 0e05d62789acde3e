/*
 * Singleton ValueProducer whose invoke does nothing, for callers that need a producer with no
 * effect.
 */
package app.ui

internal object NoOpFunction : ValueProducer {
    override fun invoke() {}
}
