/*
 * Declares an internal class that has no members, state or behaviour.
 */
package app.ui

internal class OcrLogger
