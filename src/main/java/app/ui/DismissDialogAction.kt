package app.ui

/**
 * Adapts a Dismissable into a no-argument function that dismisses it.
 */
internal class DismissDialogAction(
  private val dialog: Dismissable,
) : Lambda<Unit>(0), Function0<Unit> {

  override operator fun invoke() = dialog.dismiss()
}
