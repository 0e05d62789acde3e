/*
 * An IndexedCollection subtype that declares no members of its own.
 */
package app.ui

@ClassMarker
interface PageMarker : IndexedCollection
