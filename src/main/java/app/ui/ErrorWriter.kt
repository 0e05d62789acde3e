/*
 * A one-argument function that reports a decoded message on each AnimationTarget passed in.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ErrorWriter : Lambda<Unit>(1), (AnimationTarget) -> Unit {
    override fun invoke(delta: AnimationTarget) {
        reportError(delta)
    }

    fun reportError(delta: AnimationTarget) {
        // The key comes from SeedSource at each call.
        delta.report(StringDecoder.decode("", (SeedSource.value() xor 0xffffbf49.toInt()).toShort()))
    }
}
