package app.ui

// Shared entry point: code 1 builds a [Pair4] from the first two arguments, other codes yield null.
fun tupleCall(i: Int, vararg os: Any?): Any? {
    when (i % (0x866613cd.toInt() xor DispatchKey.key())) {
        1 -> {
            val o = os[0]
            val o1 = os[1]
            return Pair4(o, o1)
        }
        else -> return null
    }
}

/**
 * Creates a new [Pair4] from two given values.
 *
 * @param first The first value in the pair.
 * @param second The second value in the pair.
 * @return A new [Pair4] containing [first] as its first element and [second] as its second element.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B> to(first: A, second: B): Pair4<A, B> = tupleCall(132861, first, second) as Pair4<A, B>

/**
 * Converts a [TripleValue] into a [List].
 */
fun <T> TripleValue<T, T, T>.toList(): List<T> = listOf(first, second, third)

/**
 * Converts a [Pair4] into a [List].
 */
fun <T> Pair4<T, T>.toList(): List<T> = listOf(first, second)
