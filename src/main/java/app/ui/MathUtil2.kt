/*
 * Rounds a Float up and converts it to Int, so 2.1f gives 3 and -2.5f gives -2.
 */
package app.ui

import kotlin.math.ceil

public object MathUtil2 {
  public fun ceilToInt(value: Float): Int = ceil(value).toInt()
}
