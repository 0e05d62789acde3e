/*
 * Casts each argument to Number and drops its int, then always returns the value given at
 * construction.
 */
package app.ui

internal class ConstantIntFunction(private val value: Int) : Function1<Any?, Int> {
        override fun invoke(p1: Any?): Int {
            return constant((p1 as Number).toInt())
        }

        fun constant(value: Int): Int {
            return this.value
        }
    }
