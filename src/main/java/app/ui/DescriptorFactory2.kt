/*
 * Builds LongSpan values from three Long arguments. Both create and dispatch go through
 * dispatchMember, which reduces the call index modulo a value from KeySource and returns null for
 * any remainder other than 1.
 */
package app.ui

internal class DescriptorFactory2 {
  // Selects the member to run from the call index.
  private fun dispatchMember(i: Int, vararg os: Any?): Any? =
    when (i % (0x866613cd.toInt() xor KeySource.value())) {
      1 -> {
        // Arguments are read by position and cast, so a non-Long in any of the first three slots
        // throws ClassCastException.
        val startValue = os[0] as Long
        val propsValue = os[1] as Long
        val otherValue = os[2] as Long
        LongSpan(startValue, propsValue, otherValue)
      }
      else -> null
    }
  
  fun create(
    startDestinationId: Long,
    props: Long,
    other: Long
  ): LongSpan = dispatchMember(212577, startDestinationId, props, other) as LongSpan

  fun dispatch(i: Int, vararg os: Any?): Any? = dispatchMember(i, *os)
}
