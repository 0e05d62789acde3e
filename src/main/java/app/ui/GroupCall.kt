/*
 * Captures every argument of one FloatBits2.render call so it can be run again as a function of a
 * composer and an unused int. These are style, slider state, enabled flag, two ChunkSource values
 * and the before, center and after slots.
 */
package app.ui

internal class GroupCall(
  private val style: Modifier,
  private val state: SliderState2,
  private val enabled: Boolean,
  private val modifier: ChunkSource,
  private val contentModifier: ChunkSource,
  private val before: Function3<SliderState2, Composer, Int, Unit>,
  private val center: Function3<SliderState2, Composer, Int, Unit>,
  private val after: Function3<SliderState2, Composer, Int, Unit>,
  private val changed: Int
) : LambdaBase(2),
  Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    this.invokeGroup(p1 as Composer, (p2 as Number).toInt())
    return Unit
  }

  fun invokeGroup(composer: Composer, index: Int) {
    // The three slot functions are passed as they are. Only the flags change, getting bit 0 set
    // before FlagUtils2.updateChangedFlags.
    FloatBits2.render(
      this.style, this.state, this.enabled, this.modifier, this.contentModifier, this.before,
      this.center, this.after, composer, FlagUtils2.updateChangedFlags(changed or 1)
    )
  }
}
