package app.ui

// Re-runs the content with the captured arguments.
class IndexedItemAction(
  private val renderable: Snapshot,
  private val flags: WindowFlags,
  private val changed: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    ActionDispatcher4.dispatch(renderable, flags, composer, flag(changed or 1))
  }
}
