/*
 * Cache key whose equality and hash use only name and value, so two keys with different block or
 * lambda still match; both functions are passed on to TransformBlock.
 */
package app.ui

class CacheKey5(
    val name: String,
    val value: Any?,
    block: SingleArgFunction<in TransitionHolder2, Unit>,
    lambda: Function3<in Modifier, in ValueSource6, in Int, out Modifier>
) : TransformBlock(block, lambda) {
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean = other is CacheKey5 &&
        name == other.name && value == other.value
}
