/*
 * Sealed base exception; subclasses must share this module and package.
 */
package app.ui

sealed class DetectionException : Exception()
