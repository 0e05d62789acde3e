/*
 * Declares an empty interface with no members, annotated Marker4.
 */
package app.ui

@Marker4 interface Marker9
