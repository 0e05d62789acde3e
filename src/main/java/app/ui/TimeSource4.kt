package app.ui

/**
 * nanBits returns whatever LongPair2.getNaNBits gives, and the class keeps no state of its own.
 */
internal class TimeSource4 {
  public fun nanBits(): Long = LongPair2.getNaNBits()

   companion object {
    @JvmStatic
    public fun init() {
    }
  }
}
