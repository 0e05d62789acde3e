package app.ui

/**
 * Marker interface.
 */
interface Tagged4
