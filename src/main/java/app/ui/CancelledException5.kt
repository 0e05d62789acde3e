/*
 * A CancellationException whose fillInStackTrace sets the trace from EmptyTraces.get() instead of
 * capturing the current stack.
 */
package app.ui

import java.util.concurrent.CancellationException

class CancelledException5 : CancellationException(
    KeyTable.decodeLegacy("", (SeedGenerator2.next() xor 0x926).toShort())
) {
    override fun fillInStackTrace(): Throwable {
        val p = EmptyTraces.get()
        setStackTrace(p)
        return this
    }
}
