/*
 * Captures the arguments of a PathBuilderOwner.render call so it can be rerun later as a
 * two-argument function that supplies only the composer.
 */
package app.ui

internal class ComposeLambdaWrapper(
    private val modifier: ek.u872u860,
    private val startPosition: Long,
    private val index: Long,
    private val ratio: kotlin.Float,
    private val density: app.ui.Density2,
    private val textMetrics: app.ui.TextMetrics,
    private val content: kotlin.Function3<app.ui.BindingHolder, ek.u865u870u1acf, kotlin.Int, kotlin.Unit>,
    private val flags: kotlin.Int,
    private val changed: kotlin.Int,
) : kotlin.jvm.functions.Function2<ek.u865u870u1acf, kotlin.Int, kotlin.Unit> {
  override fun invoke(composer: ek.u865u870u1acf, i: kotlin.Int) {
    // The incoming Int is ignored. The lowest bit of flags is set before
    // FlagUtils2.updateChangedFlags, and changed is forwarded unaltered.
    app.ui.PathBuilderOwner.render(modifier, startPosition, index, ratio, density, textMetrics,
        content, composer, app.ui.FlagUtils2.updateChangedFlags(flags or 1), changed)
  }
}
