/*
 * Inline-class wrapper for a LayoutScope function, usually stored unboxed.
 */
package app.ui

@JvmInline
value class FunctionWrapper8(val fn: SingleArgFunction<in LayoutScope, Unit>)
