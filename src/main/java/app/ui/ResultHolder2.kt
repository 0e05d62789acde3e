/*
 * Wraps a value in a result whose result() never returns it: depending on kind, it throws a
 * prebuilt exception, logs a description to the sink under name, or returns null.
 */
package app.ui

class ResultHolder2<T>(
    val value: T,
    val name: String,
    val label: String,
    val sink: KeyValueSink,
    val kind: ResultKind
) : ResultBase<T>() {
    val exception: LocationException

    init {
        // Drop the two innermost frames so the trace starts at the caller.
        this.exception = LocationException(describe(value, label)).apply {
            stackTrace = stackTrace.drop(2).toTypedArray()
        }
    }

    /**
     * Checks are skipped: the block is never called and this same instance is returned.
     */
    override fun ensure(message: String, block: (T) -> Boolean): ResultBase<T> {
        return this
    }

    override fun result(): T? {
        return when (kind) {
            ResultKind.Throw -> throw exception
            ResultKind.Log -> {
                sink.put(name, describe(value, label))
                null
            }
            ResultKind.Ignore -> {
                null
            }
        }
    }
}
