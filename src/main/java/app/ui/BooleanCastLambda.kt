/*
 * Wraps ValueChecks.test as a one-argument Boolean function, shared through the single INSTANCE.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class BooleanCastLambda : Lambda<Boolean>(1), (Any?) -> Boolean {

    override fun invoke(value: Any?): Boolean {
        return ValueChecks.test(value)
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanCastLambda()
    }
}
