package app.ui

/** Marker interface. */
internal interface Tagged3
