/*
 * Callback that re-runs the dispatcher's render with its six stored contents, passing the stored
 * flags through changedFlags and then setting bit 0 on the result.
 */
package app.ui

class ContentSlot(
    private val dispatcher: Dispatcher3,
    private val contentA: Any,
    private val contentB: Any,
    private val contentC: Any,
    private val contentD: Any,
    private val contentE: Any,
    private val contentF: Any,
    private val flags: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        dispatcher.render( contentA, contentB, contentC, contentD, contentE, contentF, composer, FlagUtils2.changedFlags(flags) or 1 )
    }
}
