/*
 * Filter step that reports whether a renderable passes the predicate.
 */
package app.ui

internal class PredicateSetter(
    private val predicate: SingleArgFunction<Renderable, Boolean>,
    private val holder: Holder2,
) : SingleArgFunction<Renderable, FilterResult> {

    override fun invoke(`render`: Renderable): FilterResult {
        return if (predicate.invoke(`render`)) {
            // Holder is written only on a match; this step never clears it on a miss.
            holder.value = `render`
            FilterResult.Matched
        } else {
            FilterResult.Unmatched
        }
    }
}
