/*
 * Function object that, when invoked with a holder, replaces that holder's text through applyText.
 */
package app.ui

internal class ClearAction : (TransitionHolder2) -> Unit {
  private fun clear(transition: TransitionHolder2) {
    transition.applyText(
      _u1ad3u863u1ac9.`_᫋`("", (_u1ad9u1ac5_.`_᫊`() xor 0x5543).toShort()),
    )
  }

  override operator fun invoke(p1: TransitionHolder2) = clear(p1)
}
