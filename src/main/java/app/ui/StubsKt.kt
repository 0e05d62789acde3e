/*
 * Top-level dispatch helpers: each numbered function calls dispatch with its own op code, and
 * dispatch returns null on every branch.
 */
package app.ui

fun dispatch538085() {
    dispatch(538085)
}
fun dispatch(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor DispatchKey.value())) { 1 -> null
    2 -> null
    3 -> null
    4 -> null
    5 -> null
    
    else -> null }

fun dispatch445086() {
    dispatch(445086)
}

fun dispatch132861() {
    dispatch(132861)
}

fun dispatch571302() {
    dispatch(571302)
}

fun dispatch498228() {
    dispatch(498228)
}
