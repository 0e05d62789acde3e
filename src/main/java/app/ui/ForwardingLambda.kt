/*
 * Composable callback that ignores changed and forwards state to ComposeHelper.apply, with value's
 * low bit forced on.
 */
package app.ui

import androidx.compose.runtime.Composer

class ForwardingLambda(
  val state: ComposeState,
  val value: Int,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    ComposeHelper.apply(state, composer, FlagUtils2.flagMask(value or 0x1))
  }
}
