/*
 * Immutable key-value string pair whose dispatch method returns its fields, a copy, the equality
 * check, the hash or the string form by code.
 */
package app.ui

data class StringPair(val key: String, val value: String) : Node2() {
  override fun dispatch(i: Int, vararg os: Any?): Any? = when (i % (0x866613cd.toInt() xor DispatchKey.get())) {
    2, 6 -> key
    3, 5 -> value
    4 -> copy(os[0] as String, os[1] as String)
    642 -> equals(os[0])
    1175 -> hashCode()
    2353 -> toString()
    else -> null
  }
}
