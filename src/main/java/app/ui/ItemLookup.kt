/*
 * Exposes a lookup of the label box at a given index in a LocationFix's labels as a one-argument
 * function.
 */
package app.ui

class ItemLookup(private val source: LocationFix) : ArityLambda(1), OneArgFunction<Int, DataBox<TaggedResult>> {
    override fun invoke(index: Int): DataBox<TaggedResult> {
        return source.labels().get(index) as DataBox<TaggedResult>
    }
}
