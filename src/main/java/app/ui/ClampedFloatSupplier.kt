package app.ui

/** Yields 1f when the source value reaches 1f, otherwise 0.3f. */
class ClampedFloatSupplier(val producer: ValueProducer<Float>) : ValueProducer<Float> {
    override fun invoke(): Float =
        if (producer.invoke() >= 1f) 1f else 0.3f
}
