package app.ui

/**
 * Three-argument function that ignores its arguments and returns null.
 */
internal object NoOpConsumer12 : Function3<Any?, Any?, Any?, Nothing?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Nothing? = null
}
