/*
 * Declares an empty marked class with no members or state.
 */
package app.ui

@StabilityMarker
class Defaults26
