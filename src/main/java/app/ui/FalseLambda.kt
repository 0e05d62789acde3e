/*
 * Zero-argument function object whose invoke always returns false, shared through INSTANCE.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class FalseLambda : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE: FalseLambda = FalseLambda()
    }
}
