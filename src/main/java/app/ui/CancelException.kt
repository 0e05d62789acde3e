/*
 * Declares an Exception subclass that adds no message, cause, fields or behaviour.
 */
package app.ui

class CancelException : Exception()
