/*
 * A singleton function that records each event through ComposeDsl, together with the current
 * ValueKind2.Type3.
 */
package app.ui

object ResultSink : LambdaBase(arity = 1), SingleArgFunction<Event3, PathSegmentTable> {
    override fun invoke(p1: Event3): PathSegmentTable {
        ComposeDsl.record(p1, ValueKind2.Type3.current())
        return PathSegmentTable
    }
}
