/*
 * Builds a display name for a NamedElement by putting a kind-dependent prefix before its name.
 * resolve reaches this through a numeric dispatcher whose slot is computed at run time.
 */
package app.ui

internal class ClassNameResolver {
    private fun route(code: Int, vararg args: Any?): Any? {
        // Only slot 1 builds a name, and every other slot returns null.
        when (code % (0x866613cd.toInt() xor SlotStore.next())) {
            1 -> {
                val entry = args[0] as NamedElement
                val builder = StringBuilder()
                when (entry.kind()) {
                    Kind.PLAIN -> Unit
                    Kind.PREFIXED -> builder.append(
                        ""
                    )
                    Kind.OTHER_PREFIXED -> builder.append(
                        ""
                    )
                }
                return builder.append(entry.name).toString()
            }
            else -> return null
        }
    }

    fun resolve(entry: NamedElement): String = route(79717, entry) as String

    fun invokeCode(code: Int, vararg args: Any?): Any? = route(code, *args)
}
