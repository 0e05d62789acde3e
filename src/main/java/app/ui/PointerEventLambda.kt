/*
 * Keeps every argument for ActionDispatcher4.dispatch and repeats that call with the Composer
 * passed to invoke. The Int passed to invoke is not used. Only the first changed-flags value is
 * altered before it is passed on.
 */
package app.ui

internal class PointerEventLambda(
  private val modifier: Modifier,
  private val sourceEvent: AnnotatedSpan,
  private val onEvent: Function1<AnnotatedSpan, Unit>,
  private val flags: WindowFlags,
  private val index: Int,
  private val timeout: Timeout,
  private val dispatcher: Dispatchers,
  private val drawParams: DrawParams,
  private val `$changed`: Int,
  private val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, `$composer`: Int) {
    ActionDispatcher4.dispatch(
      modifier = modifier,
      sourceEvent = sourceEvent,
      onEvent = onEvent,
      flags = flags,
      index = index,
      timeout = timeout,
      dispatcher = dispatcher,
      drawParams = drawParams,
      composer = composer,
      changed = ChangedFlags.updateChangedFlags(`$changed` or 0b00000000000000000000000000000001),
      `$changed1` = `$changed1`
    )
  }
}
