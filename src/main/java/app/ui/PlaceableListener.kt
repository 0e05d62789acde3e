/*
 * Lambda-friendly callback that receives a batch of Placeable objects.
 */
package app.ui

fun interface PlaceableListener {
    fun onPlaceables(placeables: List<Placeable>)
}
