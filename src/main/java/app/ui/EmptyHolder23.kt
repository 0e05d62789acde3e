/*
 * Declares a class with no state, members or constructor parameters.
 */
package app.ui

class EmptyHolder23
