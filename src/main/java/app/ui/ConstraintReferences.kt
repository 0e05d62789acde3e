/*
 * A layout reference for an id, holding four CacheKey6 handles tagged -2, 0, -1 and 1.
 */
package app.ui

class ConstraintReferences(id: Any) : LayoutReference(id) {
    val parent = CacheKey6(id, -2, this)
    val top = CacheKey6(id, 0, this)
    val bottom = CacheKey6(id, -1, this)
    val end = CacheKey6(id, 1, this)
}
