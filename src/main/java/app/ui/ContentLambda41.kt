/*
 * Stores the arguments of one ActionDispatcher4.render call so it can be replayed later with a
 * Composer.
 */
package app.ui

class ContentLambda41(
    @JvmField val style: ClockView,
    @JvmField val bgColor: Modifier,
    @JvmField val config: DrawParams,
    @JvmField val state: Boolean,
    @JvmField val compose: Int,
    @JvmField val pointerCompose: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The own Int argument is ignored; compose gets its lowest bit set before
        // updateChangedFlags, and pointerCompose passes through unchanged.
        ActionDispatcher4.render(style, bgColor, config, state, composer, RecomposeScope.updateChangedFlags(compose or 1), pointerCompose)
    }
}
