/*
 * Two-argument callable that holds every input of one PathBuilderOwner.Content call and repeats
 * that call on demand with a Composer and an Int supplied by the caller.
 */
package app.ui

class MapUpdateAction2(
    @JvmField val `arg$content`: Function3<BindingHolder, Composer, Int, Unit>,
    @JvmField val `arg$modifier`: Modifier,
    @JvmField val `arg$action`: BinaryFunction2<Composer, Int, Unit>,
    @JvmField val `arg$startTime`: Long,
    @JvmField val `arg$endTime`: Long,
    @JvmField val `arg$scale`: Float,
    @JvmField val `arg$options`: Density2,
    @JvmField val `arg$textMetrics`: TextMetrics,
    @JvmField val `arg$tokens`: ThemeTokens4,
    @JvmField val `arg$flags`: Int,
    @JvmField val `arg$limit`: Int,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // p2 arrives as Any?, so it is cast to Number before toInt; a non-Number argument throws
        // ClassCastException.
        return render(composer, (p2 as Number).toInt())
    }

    fun render(p1: Composer, p2: Int) {
       // The held flags get bit 0 set before FlagUtils2.updateChangedFlags; the held limit is
       // passed through as is.
       PathBuilderOwner.Content(
           `arg$content`,
           `arg$modifier`,
           `arg$action`,
           `arg$startTime`,
           `arg$endTime`,
           `arg$scale`,
           `arg$options`,
           `arg$textMetrics`,
           `arg$tokens`,
           p1,
           FlagUtils2.updateChangedFlags(`arg$flags` or 0b1),
           `arg$limit`
       )
    }
}
