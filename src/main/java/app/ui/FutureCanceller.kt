/*
 * Continuation hook that cancels the wrapped Future, without interrupting a running task, when
 * cancel receives a non-null throwable. toString wraps the future in a decoded prefix and a
 * closing bracket.
 */
package app.ui

import java.util.concurrent.Future

class FutureCanceller(val future: Future<*>) : FailableContinuation {
    override fun toString(): String {
        val seed = SeedGenerator2.value()
        // the key is the seed xor 1688
        val c = CacheUtils.decodeString("", ((1688.inv() and seed) or (seed.inv() and 0x698)).toShort())
        return StringBuilder(c).append(this.future).append(']').toString()
    }

    override fun cancel(e: Throwable?) {
        // A null cause leaves the future untouched.
        if (e != null) {
            this.future.cancel(false)
        }
    }
}
