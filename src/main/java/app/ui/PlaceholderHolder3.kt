/*
 * Empty class with no members or state; only its type is usable.
 */
package app.ui

class PlaceholderHolder3
