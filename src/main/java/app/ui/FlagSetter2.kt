package app.ui

/**
 * Restart lambda that calls [FlagHolder.setFlag] again with the captured flag and mask.
 */
internal class FlagSetter2(
  private val holder: FlagHolder,
  private val flag: Boolean,
  private val mask: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    holder.setFlag(flag, p1, FlagUtils2.of(mask or 1))
  }
}
