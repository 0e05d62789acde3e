package app.ui

/**
 * Marker interface.
 */
interface ObserverMarker
