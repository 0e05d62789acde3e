/*
 * Declares an empty class with no members and no constructor arguments.
 */
package app.ui

class DefaultHolder7
