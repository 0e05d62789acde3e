/*
 * A List that is also a ShapeCollection, adding builder access and a snapshot.
 */
package app.ui

interface ShapeList<E> : List<E>, ShapeCollection<E> {
    fun builder(): ShapeListBuilder<E>

    override fun snapshot(): ShapeSnapshot
}
