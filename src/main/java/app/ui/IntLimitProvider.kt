/*
 * Limit is ApiCompat.sdkInt() when Flags2 is enabled, otherwise Int.MAX_VALUE.
 */
package app.ui

public class IntLimitProvider {

  public fun limit(): Int {
    val flag = Flags2.instance
    val isEnabled = flag.isEnabled()
    if (isEnabled) return ApiCompat.sdkInt()
    return Int.MAX_VALUE
  }
}
