/*
 * Declares an empty class with no state and no behavior.
 */
package app.ui

class EmptyHolder20
