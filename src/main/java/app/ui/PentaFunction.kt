/*
 * Five-argument function type that also exposes an integer-coded dispatch entry point.
 */
package app.ui

interface PentaFunction<P1, P2, P3, P4, P5, R> : Marker25<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R

    fun dispatch(code: Int, vararg args: Any?): Any?
}
