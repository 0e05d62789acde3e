/*
 * Stores the arguments of a DrawIcon call and replays them when invoked as a (Composer, Int)
 * function.
 */
package app.ui

class SetupFunction(
  @JvmField val `target`: TimeSource3,
  @JvmField val `modifier`: Modifier,
  @JvmField val duration: Long,
  @JvmField val `flags`: Int,
  @JvmField val `extraFlags`: Int
) : BinaryFunction2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int): Unit = setup(p1, p2)

  fun `setup`(__composer: Composer?, __changed: Int): Unit {
    // flags gets its lowest bit set before FlagUtils2.asFlag, so 0 becomes 1. extraFlags passes
    // through unchanged.
    DrawIcon(
      target = target, modifier = modifier, duration = duration, __composer = __composer,
          __changed = FlagUtils2.asFlag(flags or 1), __skipping = extraFlags
    )
  }
}
