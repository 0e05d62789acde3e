/*
 * Implements a handle whose public methods each forward a fixed index to performInvoke. The
 * remainder of that index, divided by a key-derived divisor, picks the branch. The branches yield
 * null, false or a decoded string, and reset has no effect.
 */
package app.ui

/**
 * Handle that does nothing and has no scope.
 */
object NoOpHandler6 : Lifecycle5, Handle {
  // Routes calls by a keyed index.
  private fun performInvoke(i: Int, vararg args: Any?): Any? {
    // An unmatched remainder yields null.
    return when (i % (0x866613CD.toInt() xor SlotStore.key())) {
      2353 -> {
        val key1 = StringCursorKeys.key()
        val key2 = StringCursorKeys.key()
        Unit2.decode(
          "",
          (((-31334).inv() and key1) or (key1.inv() and 0x7a65.inv())).toShort(),
          ((key2 or 0xffff977c.toInt()) and (key2.inv() or (-26756).inv())).toShort()
        )
      }

      3608 -> null
      5762 -> {
        null
      }

      // The cause argument is read from args[0], but the branch returns false whatever it holds.
      2936 -> {
        val cause = args[0] as Throwable
        false
      }

      else -> null
    }
  }

  /**
   * The result is cast to a nullable HandlerScope, so the null branch is accepted.
   */
  override fun currentScope(): HandlerScope? =
    performInvoke(468618, *emptyArray()) as HandlerScope?

  override fun isFatal(cause: Throwable): Boolean =
    performInvoke(149082, *arrayOf<Any?>(cause)) as Boolean

  override fun reset() {
    performInvoke(410985)
  }

  override fun toString(): String =
    performInvoke(520507) as String

  override fun dispatch(i: Int, vararg args: Any?): Any? = performInvoke(i, *args)
}
