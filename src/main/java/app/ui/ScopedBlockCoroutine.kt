package app.ui

/**
 * Emits the result of [block] applied to the first four values of the given array.
 */
class ScopedBlockCoroutine(
    private val block: PentaFunction<Any?, Any?, Any?, Any?, Any?>,
) : suspend (ValueCollector, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: ValueCollector, args: Array<Any?>) {
        collector.emit(block.invoke(args[0], args[1], args[2], args[3]))
    }
}
