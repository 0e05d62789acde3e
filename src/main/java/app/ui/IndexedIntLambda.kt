/*
 * When invoked, returns the line start at a fixed index of a text span.
 */
package app.ui

internal class IndexedIntLambda(
    @JvmField val textSpan: TextSpan2,
    @JvmField val index: Int,
) : LambdaBase<Int>(0),
    ValueProducer<Int> {

    override fun invoke(): Int = textSpan.lineStarts()[index]
}
