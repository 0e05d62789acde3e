/*
 * Contract for querying a span-based layout. It reports sizes, depth and range, looks up ranges,
 * iterates spans and moves between related spans. The nullable returns allow for spans that are
 * absent.
 */
package app.ui

interface LayoutState {
    fun isEmpty(): Boolean
    fun spanCount(): Int
    fun lineCount(): Int
    fun range(): Range2
    fun sameAs(other: LayoutState): Boolean
    fun forEachSpan(action: SingleArgFunction<TextSpan2, Unit>)
    fun lookup(range: Range2): Holder<Range2>
    fun rootSpan(): TextSpan2?
    fun cursor(): SpanCursor
    fun depth(): Int
    fun parentSpan(): TextSpan2?
    fun firstSpan(): TextSpan2?
    fun lastSpan(): TextSpan2?
    fun nextSpan(): TextSpan2?
}
