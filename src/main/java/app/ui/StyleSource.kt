/*
 * Accepts position updates and exposes the current Frame2 and float value.
 */
package app.ui

interface StyleSource {

    fun updatePosition(
        position: ContentPosition,
    )

    fun currentFrame(): Frame2

    fun currentValue(): Float
}
