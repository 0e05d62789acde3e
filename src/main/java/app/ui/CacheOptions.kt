/*
 * Holds an icon source, target item, time and a mutable flag.
 */
package app.ui

class CacheOptions(
    val source: IconSource,
    val target: Item4,
    val time: Long,
    var flag: Boolean = true
) {
    companion object {
        const val FLAG_DEFAULT_BIT = 8
    }
}
