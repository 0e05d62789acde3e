/*
 * Immutable pair of integer coordinates; y defaults to 0 when omitted.
 */
package app.ui

class IntPoint(val x: Int, val y: Int = 0)
