/*
 * Detects a multi-pointer transform gesture and reports per-event pan, zoom and rotation to block.
 * Motion is accumulated until zoom, rotation or pan exceeds the touch slop. From then on, every
 * event that changes something is reported, and its moved pointers are consumed. The loop ends
 * when another handler has consumed a change or when no pointer is still pressed.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.PI
import kotlin.math.abs

internal suspend fun AwaitPointerEventScope.transformAnimationLoop (
    allowOverscroll: Boolean,
    block: (centroid: Offset, pan: Offset, zoom: Float, changeRotation: Float) -> Unit
) {
    var zoom = 1f
    var rotation = 0f
    var pan = Offset.Zero
    val touchSlop = viewConfiguration.touchSlop
    var lockedToPanZoom = false
    var canConsume = false

    // requireUnconsumed = false lets the gesture start even if the down was already consumed.
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent()
        // Any change consumed elsewhere counts as cancelling: nothing is reported and the loop
        // exits.
        val canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            val zoomChange = event.calculateZoom()
            val rotationChange = event.calculateRotation()
            val panChange = event.calculatePan()

            if (!canConsume) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange

                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                // Zoom is turned into pixels: a cumulative zoom of 1.1 over a centroid size of 100
                // gives 10 px of motion.
                val zoomMotion = abs(1 - zoom) * centroidSize
                // Rotation in degrees becomes an arc-like distance, so 9 degrees at size 100 gives
                // about 15.7 px.
                val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180f)
                val panMotion = pan.getDistance()

                if (zoomMotion > touchSlop ||
                    rotationMotion > touchSlop ||
                    panMotion > touchSlop
                ) {
                    // With overscroll allowed and rotation under the slop, rotation stays
                    // suppressed for the rest of the gesture.
                    lockedToPanZoom = allowOverscroll && rotationMotion < touchSlop
                    canConsume = true
                }
            }

            if (canConsume) {
                val centroid = event.calculateCentroid(useCurrent = false)
                val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange

                if (effectiveRotation != 0f ||
                    zoomChange != 1f ||
                    panChange != Offset.Zero
                ) {
                    block(centroid, panChange, zoomChange, effectiveRotation)
                }
                event.changes.forEach {
                    if (it.positionChanged()) {
                        it.consume()
                    }
                }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
}
