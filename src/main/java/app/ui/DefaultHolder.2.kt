/*
 * Declares an empty class with no state or members.
 */
package app.ui

class DefaultHolder
