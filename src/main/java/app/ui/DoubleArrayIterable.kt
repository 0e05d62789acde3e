package app.ui

class DoubleArrayIterable(val values: DoubleArray) : Iterable<Double>, Marker12 {
  // The branch is the salt reduced by the slot key.
  private fun dispatch(salt: Int, vararg args: Any?): Any? =
      when (salt % (0x866613cd.toInt() xor SlotStore.key())) {
        0x52F -> DoubleArrayIterators.iteratorOf(values)
        else -> null
      }

  override fun iterator(): Iterator<Double> = dispatch(0xEEBA) as Iterator<Double>

  fun dispatchPublic(salt: Int, vararg args: Any?): Any? = dispatch(salt, *args)
}
