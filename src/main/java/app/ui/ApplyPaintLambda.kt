/*
 * Wraps a suspend content block as a two-argument composable function that hands the composer and
 * its stored change flags to SuspendContent.
 */
package app.ui

class ApplyPaintLambda(private val content: suspend ContentScope.() -> Unit, private val changed: Int) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The caller's changed argument is ignored; the stored flags, with bit 0 forced on, go
        // through FlagUtils2.set instead.
        invokeRecomposed(composer, FlagUtils2.set(this.changed or 1))
    }

    private fun invokeRecomposed(composer: Composer, changed: Int) {
        SuspendContent(content, composer, changed)
    }
}
