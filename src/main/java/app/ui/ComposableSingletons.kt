/*
 * Declares a singleton object that implements Marker and adds no members.
 */
package app.ui

public object ComposableSingletons : Marker
