/*
 * Keeps every argument of one Easings.animate call so that call can be run again later as a
 * two-argument function of a composer and an int.
 */
package app.ui

internal class AnimatedFloatCall(
  private val valueProvider: Function0<Float>,
  private val modifier: Modifier,
  private val durationMillis: Long,
  private val delayMillis: Long,
  private val easing: Int,
  private val changed: Int,
  private val defaultMask: Int
) : LambdaBase(2),
  Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    this.invokeComposer(p1 as Composer, (p2 as Number).toInt())
    return Unit
  }

  fun invokeComposer(composer: Composer, index: Int) {
    // The int argument is ignored. The stored flags get bit 0 set before FlagUtils2 rewrites them,
    // and defaultMask is passed on unchanged.
    Easings.animate(
      this.valueProvider, this.modifier, this.durationMillis, this.delayMillis,
      this.easing, composer, FlagUtils2.updateChangedFlags(changed or 1), defaultMask
    )
  }
}
