/*
 * Declares a single stateless object that implements the Marker7 interface.
 */
package app.ui

object Sentinel6 : Marker7
