/*
 * Read-only collection that can also hand out a TrackListIterator through trackIterator.
 */
package app.ui

interface TrackList<E> : Collection<E>, KMappedMarker {

    fun trackIterator(): TrackListIterator<E>
}
