/*
 * Holds a proxy info together with a proxy state and returns either one through indexed dispatch
 * codes.
 */
package app.ui

class Pair6(val first: ProxyInfo2, val second: ProxyState) {
  fun dispatch(i: Int, vararg os: Any?): Any? = when (i % (0x866613cd.toInt() xor DispatchKey.get())) {
    1 -> second
    2 -> first
    else -> null
  }

  companion object
}
