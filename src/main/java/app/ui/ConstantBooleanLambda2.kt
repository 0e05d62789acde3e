/*
 * A one-argument function object that ignores its argument and always returns the stored boolean.
 */
package app.ui

internal class ConstantBooleanLambda2(@JvmField val value: Boolean) : _u1ad0u1adcu1ace<Boolean>(1), u86au867u1ace<_u1aceu1ac5_4, Boolean> {
    override fun invoke(p1: _u1aceu1ac5_4): Boolean = value
}
