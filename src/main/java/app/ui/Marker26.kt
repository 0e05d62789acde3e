/*
 * Declares Marker26, an empty class with no members or state.
 */
package app.ui

class Marker26
