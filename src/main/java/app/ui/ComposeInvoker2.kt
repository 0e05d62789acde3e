/*
 * A two-argument composable lambda that renders the slider with its captured content and media
 * player. It passes the captured changed flags with bit 0x1 set, and ignores the changed value
 * given to invoke.
 */
package app.ui

private class ComposeInvoker2(
  private val content: ComposeFunction2,
  private val mediaPlayer: MediaPlayerApi,
  private val changedFlags: Int
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    this.render(p1, p2)
  }

  fun render(composer: Composer?, changed: Int) {
    SliderKt.renderSlider(content, mediaPlayer, composer, FlagUtils2.updateChangedFlags(changedFlags or 0x1))
  }
}
