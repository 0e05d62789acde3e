/*
 * Exposes five read-only Int properties, and each one reads a member of InlineInt2 on every access
 * instead of storing it.
 */
package app.ui

internal class CoroutineAdapterFacade {
    val adaptFunction: Int
        get() = InlineInt2.pair
    val adaptFunctionRP: Int
        get() = InlineInt2.quintuple
    val adaptFunctionP2: Int
        get() = InlineInt2.quad
    val adaptFunctionRP1P2: Int
        get() = InlineInt2.triple
    val adaptFunctionP1: Int
        get() = InlineInt2.sextuple
}
