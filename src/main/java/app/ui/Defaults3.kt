/*
 * Declares Defaults3, an empty class with no members or state.
 */
package app.ui

class Defaults3
