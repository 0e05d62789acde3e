/*
 * Runs a ComposeKt.compose call again with its captured enabled flag, popup, content and flags.
 * The int it receives is not used.
 */
package app.ui

internal class ComposeCall(
  private val enabled: Boolean,
  private val popup: Popup,
  private val content: ChunkSource,
  private val changed: Int
) : LambdaBase(2),
  Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    this.invokeCompose(p1 as Composer, (p2 as Number).toInt())
    return Unit
  }

  fun invokeCompose(composer: Composer, index: Int) {
    // Bit 0 is set on the stored flags before FlagUtils2.updateChangedFlags rewrites them.
    ComposeKt.compose(
      this.enabled,
      this.popup,
      this.content,
      composer,
      FlagUtils2.updateChangedFlags(changed or 1)
    )
  }
}
