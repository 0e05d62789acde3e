/*
 * Immutable pair whose slots default to the Defaults32 sentinel. hasFirst and hasSecond compare
 * against it by identity, and the with methods return new copies.
 */
package app.ui

class Pair11 @JvmOverloads constructor(
    val first: Any = Defaults32,
    val second: Any = Defaults32
) {
    fun hasFirst(): Boolean = first !== Defaults32
    fun hasSecond(): Boolean = second !== Defaults32

    fun withFirst(value: Any): Pair11 = Pair11(value, second)

    fun withSecond(value: Any): Pair11 = Pair11(first, value)
}
