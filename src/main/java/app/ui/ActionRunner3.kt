/*
 * Implements a no-argument callback that passes its stored layout state to the owner's callbacks.
 */
package app.ui

class ActionRunner3(
  private val owner: CanvasLayer,
  private val layoutState: LayoutState4,
) : Function0<Unit> {
  override fun invoke() {
    owner.callbacks.invoke(layoutState)
  }
}
