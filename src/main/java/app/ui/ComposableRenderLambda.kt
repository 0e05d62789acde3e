/*
 * A Function2 that keeps every argument of renderContent, so the same call can be repeated later
 * with a new composer.
 */
package app.ui

// Re-runs renderContent with the captured arguments when its scope restarts.
internal class ComposableRenderLambda(
  private val cell: StateHolder19,
  private val content: Float,
  private val modifier: Modifier,
  private val interaction: Float,
  private val colors: ScrollAnimator,
  private val value: Density2,
  private val index: QuadFunction<Dispatcher, Int, Composer, Int, Unit>,
  private val changed: Int,
  private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    // The lowest bit is ORed into the captured changed flags before refreshChangedFlags; the
    // incoming int argument is not used.
    renderContent(cell, content, modifier, interaction, colors, value, index, composer, refreshChangedFlags(changed or 1), defaults)
  }
}
