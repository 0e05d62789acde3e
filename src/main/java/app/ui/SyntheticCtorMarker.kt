/*
 * Declares an internal class whose one constructor is private and takes no arguments.
 */
package app.ui

internal class SyntheticCtorMarker private constructor()
