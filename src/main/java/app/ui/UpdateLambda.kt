/*
 * Stores the id of the registry's owner in registry.value, or 0L when findOwner returns null.
 */
package app.ui

internal class UpdateLambda(private val registry: OptionRegistry) : LambdaBase(0), ValueProducer {
    override fun invoke(): Any {
        update()
        return Unit
    }

    fun update() {
        registry.value = OptionRegistry.findOwner(registry)?.id ?: 0L
    }
}
