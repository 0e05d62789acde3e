/*
 * Exposes ParsedLong's default and zero values through one shared object.
 */
package app.ui

object AnimationDefaults {
  fun defaultLong(): ParsedLong {
    return ParsedLong.getDefault()
  }

  fun zeroLong(): ParsedLong {
    return ParsedLong.zero()
  }
}
