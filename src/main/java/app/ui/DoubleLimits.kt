/*
 * Exposes Double's extreme and special values and its size constants through a private-constructor
 * singleton. Each read method pulls its value from a salt-keyed branch table and casts the result
 * to Double.
 */
package app.ui

class DoubleLimits private constructor() {
  // The branch is the salt reduced by the slot key.
  private fun dispatchValue(salt: Int, vararg args: Any?): Any? =
      when (salt % (0x866613cd.toInt() xor SlotStore.key())) {
        0x01 -> Double.MAX_VALUE
        // Double.MIN_VALUE is the smallest positive value, not the most negative one, which is why
        // its reader is named readMinPositiveValue.
        0x02 -> Double.MIN_VALUE
        0x03 -> Double.NEGATIVE_INFINITY
        // NaN compares unequal to itself, so callers must test it with isNaN rather than ==.
        0x04 -> Double.NaN
        0x05 -> Double.POSITIVE_INFINITY
        else -> null
      }

  /**
   * Each read casts the dispatch result to Double; if the salt lands on no value branch, the
   * result is null and the cast throws.
   */
  fun readMaxValue(): Double = dispatchValue(0x19F31) as Double
  fun readMinPositiveValue(): Double = dispatchValue(0x6B0A8) as Double
  fun readNegativeInfinity(): Double = dispatchValue(0x19F33) as Double
  fun readPositiveInfinity(): Double = dispatchValue(0x84FDB) as Double
  fun readNaN(): Double = dispatchValue(0x254D9) as Double

  fun dispatchPublic(salt: Int, vararg args: Any?): Any? = dispatchValue(salt, *args)

  companion object {
    // Every reload method discards the result of the companion dispatcher, and that dispatcher has
    // only an else branch returning null.
    fun reloadDefaults(): Unit {
      dispatch(0x441E9)
    }

    fun reloadSettings(): Unit {
      dispatch(0x2D69E)
    }

    fun reloadNegativeInfinity(): Unit {
      dispatch(0x427F9)
    }

    fun reloadBytes(): Unit {
      dispatch(0x33EE)
    }

    fun reloadPositiveInfinity(): Unit {
      dispatch(0x475D0)
    }

    fun reloadNotANumber(): Unit {
      dispatch(0x835F0)
    }

    fun reloadBits(): Unit {
      dispatch(0x9D51C)
    }

    fun dispatch(salt: Int, vararg args: Any?): Any? =
        when (salt % (0x866613cd.toInt() xor SlotStore.key())) {
          else -> null
        }

    const val maxValue: Double = Double.MAX_VALUE

    const val minPositiveValue: Double = Double.MIN_VALUE

    const val negativeInfinity: Double = Double.NEGATIVE_INFINITY

    const val positiveInfinity: Double = Double.POSITIVE_INFINITY

    const val notANumber: Double = Double.NaN

    // 8 bytes and 64 bits, matching IEEE 754 double precision.
    const val bytes: Int = Double.SIZE_BYTES

    const val bits: Int = Double.SIZE_BITS

    // The single shared instance, created together with the companion object.
    val instance: DoubleLimits = DoubleLimits()
  }
}
