package app.ui

/**
 * Declares an empty class with no members or constructor parameters.
 */
class DefaultsHolder
