/*
 * Declares a type that adds no members to ArrayIterators.
 */
package app.ui

class DefaultFontFamily : ArrayIterators()
