/*
 * Defines three no-argument helpers that each call dispatch with a fixed selector; dispatch
 * ignores its arguments and returns null on every branch.
 */
package app.ui

@Deprecated(
    message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version.",
    level = DeprecationLevel.`᫋`
)
fun legacyVersion() {
    dispatch(152790)
}

fun touch() {
    dispatch(59790)
}

fun markerOne() {
    dispatch(458369)
}

// Every selector resolves to no result
fun dispatch(selector: Int, vararg args: Any?): Any? {
    return when (selector % (0x866613cd.toInt() xor DispatchKey.value())) {
        1, 2, 3 -> null
        else -> null
    }
}
