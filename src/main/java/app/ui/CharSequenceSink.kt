/*
 * Supplies a singleton callback taking a character sequence and three integers; invoke forwards
 * all four to sink, which ignores them.
 */
package app.ui

internal object CharSequenceSink : Function4<CharSequence, Int, Int, Int, Unit> {
    // Intentionally does nothing.
    fun sink(
        charArray: CharSequence,
        start: Int,
        end: Int,
        offset: Int
    ) {
    }

    override operator fun invoke(
        p1: CharSequence,
        p2: Int,
        p3: Int,
        p4: Int
    ) = sink(p1, p2, p3, p4)
}
