/*
 * Holds one shared EmptyMarker2, created when the object first loads.
 */
package app.ui

object DefaultProviders {

    val emptyMarker: Marker = EmptyMarker2()
}
