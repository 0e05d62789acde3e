/*
 * Produces a new AnimationState3 from the fixed size on every call.
 */
package app.ui

internal class SizeSupplier(private val size: Int) : ValueProducer<AnimationState3> {
    override fun invoke(): AnimationState3 = AnimationState3(size)
}
