/*
 * Extends Marker9 without adding members, serving as a distinct marker type.
 */
package app.ui

@Marker4
interface ScopeMarker: Marker9
