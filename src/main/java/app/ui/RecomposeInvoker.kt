/*
 * A two-argument composable lambda that reruns ContentUpdater.update with all captured arguments
 * and the current composer. It passes the captured changed flags with bit 0x1 set through
 * updateChangedFlags and leaves the default flags as they are. The changed value given to invoke
 * is not used.
 */
package app.ui

private class RecomposeInvoker(
  private val registry: Registry,
  private val block: ValueProducer<Unit>,
  private val modifier: Modifier,
  private val force: Boolean,
  private val state: ContentScope,
  private val chunkSource: ChunkSource,
  private val changedFlags: Int,
  private val defaultFlags: Int
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    this.render(p1, p2)
  }

  fun render(composer: Composer?, changed: Int) {
    ContentUpdater.update(registry, block, modifier, force, state, chunkSource, composer, FlagUtils2.updateChangedFlags(changedFlags or 0x1), defaultFlags)
  }
}
