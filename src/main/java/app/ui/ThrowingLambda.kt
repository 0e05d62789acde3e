/*
 * Zero-argument function typed to return a Request, but DispatcherProvider.fail must return
 * Nothing, so invoking it never returns normally.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ThrowingLambda : Lambda<Request>(0), () -> Request {
    override fun invoke(): Request {
        DispatcherProvider.fail(ZipEntryVerifier.decryptString("", (SeededRandom.next() xor 0xffffa46b.toInt()).toShort()))
    }

    companion object {
        @JvmField
        val INSTANCE = ThrowingLambda()
    }
}
