/*
 * Declares one source that hands out a collectable flow of PageData values.
 */
package app.ui

internal interface PageProvider {
    fun provide(): CollectableFlow<PageData>
}
