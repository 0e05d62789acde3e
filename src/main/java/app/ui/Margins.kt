/*
 * Holds four integer edge values, left, top, right and bottom, without validation.
 */
package app.ui

class Margins(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
