/*
 * Declares a generic marker interface with type parameter R and no members.
 */
package app.ui

internal interface Marker25<R>
