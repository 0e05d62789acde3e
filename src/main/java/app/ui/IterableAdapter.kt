package app.ui

/**
 * Adapts an existing [Iterable] into an [IterableSource].
 */
class IterableAdapter internal constructor(@JvmField val iterable: Iterable<*>) : IterableSource {
  // Routes calls by a keyed index.
  private fun performInvoke(i: Int, vararg args: Any?): Any? {
    return when (i % (0x866613CD.toInt() xor SlotStore.key())) {
      1327 -> iterable.iterator()
      else -> null
    }
  }

  override fun iterator(): Iterator<Any?> =
    performInvoke(14613) as Iterator<Any?>

  override fun dispatch(i: Int, vararg args: Any?): Any? = performInvoke(i, *args)
}
