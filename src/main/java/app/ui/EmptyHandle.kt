/*
 * Declares no members of its own beyond ValueFilter.
 */
package app.ui

class EmptyHandle : ValueFilter
