/*
 * Builds a ShaderFactory by routing findLocalScope's arguments through researchDispatch.
 * researchDispatch first rejects a non-null marker, then substitutes defaults for masked arguments
 * before calling TraversalMode.derive.
 */
package app.ui

fun findLocalScope(
    scheme: TraversalMode,
    record: ExecuterPair?,
    size: Int,
    scope: ChildHandleScope?,
    mask: Int,
    marker: Any?
): ShaderFactory {
    // A remainder other than 1 makes researchDispatch return null, and this cast then throws.
    return researchDispatch(604514, scheme, record, size, scope, mask, marker) as ShaderFactory
}

/**
 * Calls [TraversalMode.derive], filling in the arguments flagged in the mask with their
 * defaults; routed by id against a divisor computed at runtime.
 */
fun researchDispatch(id: Int, vararg args: Any?): Any? {
    when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
        1 -> {
            val scheme = args[0] as TraversalMode
            val record = args[1] as ExecuterPair?
            val size = args[2] as Int
            val scope = args[3] as ChildHandleScope?
            val mask = args[4] as Int
            // Any non-null marker throws UnsupportedOperationException before derive runs.
            if (args[5] != null) {
                throw UnsupportedOperationException(
                    StringCipher.decode(
                        "",
                        (KeySeed.value() xor 0xfffffee9.toInt()).toShort(),
                        (KeySeed.value() xor 0xffffc611.toInt()).toShort()
                    )
                )
            }
            // For example, mask 3 passes EmptyExecuterPair.INSTANCE and -3 but keeps scope, while
            // mask 0 passes all three as given.
            return scheme.derive(
                if ((mask and 1) != 0) EmptyExecuterPair.INSTANCE else record,
                if ((mask and 2) != 0) -3 else size,
                if ((mask and 4) != 0) ChildHandleScope.DEFAULT else scope
            )
        }
        else -> return null
    }
}
