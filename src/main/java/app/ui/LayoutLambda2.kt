/*
 * Captures every argument of a Layout call so the call can be run again with only a new composer.
 * Declared with arity 2, it matches the (UiComposer, Int) -> Unit shape it implements.
 */
package app.ui

internal class LayoutLambda2(
  @JvmField val content: (UiComposer, Int) -> Unit,
  @JvmField val materializedModifier: Modifier3,
  @JvmField val measurePolicy: (UiComposer, Int) -> Unit,
  @JvmField val lambda: (UiComposer, Int) -> Unit,
  @JvmField val map: (UiComposer, Int) -> Unit,
  @JvmField val reducer: (UiComposer, Int) -> Unit,
  @JvmField val reducerState: ReducerState,
  @JvmField val value: Float,
  @JvmField val density: Float,
  @JvmField val kind: Int,
  @JvmField val changed1: Int
) : (UiComposer, Int) -> Unit, LambdaBase(2) {
  // Runs Layout again with the captured arguments.
  override fun invoke(
    composer: UiComposer,
    int_or_char_code: Int
  ) {
    // The kind flags are passed with bit 0 forced on before updateFlags, so a kind of 6 becomes 7.
    Layout(
      content,
      materializedModifier,
      measurePolicy,
      lambda,
      map,
      reducer,
      reducerState,
      value,
      density,
      composer, updateFlags(kind or 0x01),
      changed1
    )
  }
}
