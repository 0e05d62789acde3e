/*
 * Exception with no message or cause, told apart only by its type.
 */
package app.ui

class RetryException : Exception()
