/*
 * Deprecated top-level wrappers that forward each call unchanged to the matching static helper on
 * ValueRef, for callers still using the free-function form.
 */
package app.ui

@Deprecated("Deprecated")
fun <V : CacheValue> isUnset(ref: ValueRef<V>): Boolean {
    return ValueRef.isUnset(ref)
}

@Deprecated("Deprecated")
fun <V : CacheValue> elapsedBetween(
    ref: ValueRef<V>,
    first: V,
    second: V,
    third: V
): Long {
    return ValueRef.elapsedBetween(ref, first, second, third)
}

@Deprecated("Deprecated")
fun <V : CacheValue> latestOf(
    ref: ValueRef<V>,
    first: V,
    second: V,
    third: V
): V {
    return ValueRef.latestOf(ref, first, second, third)
}
