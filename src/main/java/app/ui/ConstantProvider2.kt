/*
 * Function object that returns the same FloatRange2 on every invocation.
 */
package app.ui

internal class ConstantProvider2(private val value: FloatRange2) : () -> FloatRange2 {
    override fun invoke(): FloatRange2 = value
}
