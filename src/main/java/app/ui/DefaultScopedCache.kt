/*
 * A SpanKey subclass that hands its function straight to the superclass and adds nothing else.
 */
package app.ui

internal class DefaultScopedCache(
    function: BinaryFunction2<in Int, in Int, Int>
) : SpanKey(function)
