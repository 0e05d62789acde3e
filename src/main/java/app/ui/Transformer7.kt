/*
 * Single-method interface that turns one float value into another.
 */
package app.ui

interface Transformer7 {
    fun transform(currentRenderOut: Float): Float
}
