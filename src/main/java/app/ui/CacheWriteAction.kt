package app.ui

class CacheWriteAction(
  @JvmField val host: ContentHost,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val changedFlags: Int
) : ArityLambda<Unit>(2), (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // Re-runs the content with the stored arguments and the forced changed bit.
    host.render(first, second, composer, ChangedFlags.update(changedFlags) or 1)
  }
}
