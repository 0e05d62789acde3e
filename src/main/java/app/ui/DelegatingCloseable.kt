/*
 * Forwards close, flush, timeout and write to the wrapped ByteSink, so subclasses override only
 * the calls they change.
 */
package app.ui

import kotlin.ReplaceWith

internal abstract class DelegatingCloseable(
    private val delegate: ByteSink
) : ByteSink {

    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }

    override fun toString(): String {
        // Prints the runtime subclass name, not DelegatingCloseable, followed by the wrapped
        // sink's own string.
        return "${this.javaClass.simpleName}($delegate)"
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun write(source: Buffer3, byteCount: Long) {
        delegate.write(source, byteCount)
    }
    
    /**
     * DeprecationLevel.ERROR makes any call a compile error; delegateAccess returns the same sink.
     */
    @Deprecated("moved to val", ReplaceWith("delegate"), DeprecationLevel.ERROR)
    fun deprecatedDelegate(): ByteSink {
        return delegate
    }
    
    fun delegateAccess(): ByteSink {
        return delegate
    }
}
