/*
 * Holds a dispatcher, five arbitrary values and a flag word, and on invoke hands all of them plus
 * the composer to the dispatcher.
 */
package app.ui

class ComposableLambdaWrapper2(
    val dispatcher: Dispatcher3,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val flags: Int,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = dispatchContent(composer, changed)

    fun dispatchContent(
        composer: Composer,
        changed: Int,
    ) {
        // The low bit is forced on: if FlagUpdater.update returns 6, the dispatcher receives 7.
        dispatcher.dispatch(first, second, third, fourth, fifth, composer, FlagUpdater.update(flags) or 1)
    }
}
