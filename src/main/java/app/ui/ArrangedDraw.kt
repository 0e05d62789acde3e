/*
 * Stores every argument of an arrange call and replays it as a composable function taking a
 * composer and change flags.
 */
package app.ui

private class ArrangedDraw(
  val components: UiComponents,
  val modifier: Modifier,
  val horizontalSpacing: Float,
  val verticalSpacing: Float,
 val arrangement: ArrangementSpec,

  val layoutId: Long,
 val flags: Int,
 val modifierFlags: Int,
) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored, and the stored flags get their low bit set before
    // being forwarded.
    components.arrange(
      modifier, horizontalSpacing, verticalSpacing, arrangement,
      layoutId,
      composer, updateChangedFlags(flags or 1), modifierFlags
    )
  }
}
