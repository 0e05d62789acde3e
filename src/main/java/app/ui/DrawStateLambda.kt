/*
 * Captures draw arguments, then forwards them to Composer2.draw when it is invoked with a composer
 * handle, passing the captured flag with its low bit set through Flag.changed.
 */
package app.ui

internal class DrawStateLambda(
  private val `$this_draw`: Composer2,
  private val `$mutator`: Modifier3,
  private val `$flags`: Float,
  private val `$mask`: Long,
  private val `$defaultFlag`: Int,
  private val `$defaults`: Int,
) : Function2<ComposerHandle, Int, Unit> {
  public override fun invoke(p1: ComposerHandle, p2: Int) {
    this.`$this_draw`.draw(this.`$mutator`, this.`$flags`, this.`$mask`, p1, Flag.changed(`$defaultFlag` or 1), this.`$defaults`)
  }
}
