/*
 * Checked exception with no message or cause, recognised only by its type.
 */
package app.ui

class CodeException : Exception()
