/*
 * Implements the Marker interface and declares nothing else.
 */
package app.ui

class MarkerImpl : Marker
