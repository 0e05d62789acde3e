package app.ui

/**
 * Calls [ComposableLambdas.call] with [key], [block], the given context and [changed] with its
 * lowest bit set.
 */
internal class BlockInvoker(
  private val key: Long,
  val block: (ComposeContext, Int) -> Unit,
  private val changed: Int,
) : (Any?, Any?) -> Any? {
  override fun invoke(composer: Any?, flags: Any?) {
    val swapped = (flags as Number).toInt()
    runBlock(composer as ComposeContext, swapped)
  }

  fun runBlock(composer: ComposeContext, swapped: Int) {
    ComposableLambdas.call(key, block, composer, ChangedFlags.update(changed or 1))
  }
}
