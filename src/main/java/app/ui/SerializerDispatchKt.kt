/*
 * Routes descriptor helpers through dispatch, which wraps the given SerialDescriptor in a
 * ChildIterable or a SourceIterable depending on the selector, or else returns null.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
internal fun SerialDescriptor.exportDescriptor() {
    dispatch(431799, this)
}

internal fun SerialDescriptor.childrenOf(): Iterable<SerialDescriptor> {
    // A null from dispatch makes this non-null cast throw, so the selector has to land on case 1
    // or case 3.
    return dispatch(445082, this) as Iterable<SerialDescriptor>
}

internal fun SerialDescriptor.namesOf(): Iterable<String> {
    return dispatch(272366, this) as Iterable<String>
}

// The branch taken depends on the selector modulo a value computed at runtime.
internal fun dispatch(selector: Int, vararg args: Any?): Any? {
    val result: Any?
    when (selector % (0x866613cd.toInt() xor DollarRuntime.getClassFile().toInt())) {
        1 -> {
            result = ChildIterable(args[0] as SerialDescriptor)
        }
        2 -> {
            result = null
        }
        3 -> {
            result = SourceIterable(args[0] as SerialDescriptor)
        }
        4 -> {
            result = null
        }
        else -> return null
    }
    return result
}

@ExperimentalSerializationApi
internal fun SerialDescriptor.exportDescriptorAlt() {
    dispatch(219221, this)
}
