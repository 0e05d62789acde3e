package app.ui

/**
 * A ValueProducer that does nothing when invoked and returns Unit.
 */
internal object NoopAction3 : ValueProducer<Unit> {
    /**
     * Does nothing.
     */
    fun ignore() {
    }

    override operator fun invoke() {
        ignore()
    }
}
