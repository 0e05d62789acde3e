/*
 * Chooses an Interpolator3 for values that a converter turns from T into an ArcPathNode subtype.
 */
package app.ui

@ClassMarker
interface Selector<T> {

    fun <V : ArcPathNode> select(converter: ValueConverter<T, V>): Interpolator3<V>
}
