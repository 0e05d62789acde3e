/*
 * Derives multi-pointer gesture measures from pointer events: centroid, spread, pan, zoom ratio
 * and rotation, counting only active, valid changes. After the first press, transformGesture loops
 * over events and feeds these measures to a callback. The loop stops when a change is consumed or
 * no pointer stays pressed.
 */
package app.ui

import kotlin.math.PI
import kotlin.math.atan2

fun PointerEventState.averagePosition(current: Boolean = true): Offset {
    var totalPosition = Offset.Zero
    var activeCount = 0

    changes.fastForEach { change ->
        if (change.isActive && change.isValid) {
            totalPosition += if (current) {
                change.currentPosition
            } else {
                change.previousPosition
            }
            activeCount++
        }
    }

    // With no qualifying pointer the result is Unspecified, which callers test before using the
    // centroid; pointers at (0,0) and (10,20) average to (5,10).
    return if (activeCount == 0) {
        Offset.Unspecified
    } else {
        totalPosition / activeCount.toFloat()
    }
}

fun PointerEventState.averageDelta(current: Boolean = true): Float {
    val centroid = averagePosition(current)
    if (centroid == Offset.Unspecified) {
        return 0f
    }
    var totalDelta = 0f
    var activeCount = 0

    changes.fastForEach { change ->
        if (change.isActive && change.isValid) {
            val delta = if (current) {
                change.currentPosition
            } else {
                change.previousPosition
            }

            totalDelta += (delta - centroid).getDistance()
            activeCount++
        }
    }

    // Mean distance from the centroid; a specified centroid means at least one pointer was
    // counted. Pointers at (0,0) and (10,0) give 5.
    return totalDelta / activeCount
}

internal suspend fun FlowSource.transformGesture(
    locked: Boolean = false,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    withPointerScope {
        awaitFirstPointerDown(requireUnconsumed = false)
        // Reports an identity transform right after the first press.
        onGesture(Offset.Zero, Offset.Zero, 1f, 0f)
        do {
            val event = awaitPointerEvent()
            val cancel = event.changes.fastAny { it.isConsumed }
            if (!cancel) {
                val localZoom = event.deltaRatio()
                val localRotation = event.calculateRotation()
                val localPan = event.calculatePan()

                if (!locked) {
                    // Only zoom or rotation claims the moved pointers; pure panning leaves them
                    // unconsumed for other handlers.
                    val consumeLocalPan = localZoom != 1f || localRotation != 0f
                    if (consumeLocalPan) {
                        event.changes.fastForEach {
                            if (it.positionChanged()) {
                                it.consume()
                            }
                        }
                    }
                }

                onGesture(
                    event.averagePosition(current = true),
                    localPan,
                    localZoom,
                    localRotation,
                )
            }
        } while (!cancel && event.changes.fastAny { it.pressed })
    }
}

fun PointerEventState.calculatePan(): Offset {
    val currentCentroid = averagePosition(true)
    if (currentCentroid == Offset.Unspecified) {
        return Offset.Zero
    }
    // Both centroids use the same filter, so the previous one is specified whenever the current
    // one is.
    return currentCentroid - averagePosition(false)
}

fun PointerEventState.calculateRotation(): Float {
    var check = 0
    changes.fastForEach { change ->
        if (change.isValid && change.isActive) {
            check++
        }
    }

    // Rotation needs at least two pointers to have a direction about the centroid.
    if (check < 2) return 0f

    val centroidCurrent = averagePosition(true)
    val centroidPrev = averagePosition(false)

    var totalRotation = 0f
    var totalWeight = 0f

    changes.fastForEach { change ->
        if (change.isActive && change.isValid) {
            val current = change.currentPosition
            val past = change.previousPosition

            val dPrev = past - centroidPrev
            val dCurrent = current - centroidCurrent

            val angle = dPrev.angle()
            val angleCurrent = dCurrent.angle()
            val localRotation = angleCurrent - angle

            // The weight is the length of the mean of the two offsets, so pointers far from the
            // centroid count more.
            val weight = (dCurrent + dPrev).getDistance() / 2f

            // Wraps into the range -180 to 180: turning from 170 to -170 degrees gives -340, which
            // is corrected to 20.
            val fixedRotation = if (localRotation > 180f) {
                localRotation - 360f
            } else if (localRotation < -180f) {
                localRotation + 360f
            } else {
                localRotation
            }

            totalRotation += fixedRotation * weight
            totalWeight += weight
        }
    }

    return if (totalWeight == 0f) 0f else totalRotation / totalWeight
}

fun Offset.angle(): Float {
    if (x == 0f && y == 0f) {
        return 0f
    }
    // The arguments run x then y, so (0,1) gives 0 and (1,0) gives -90 degrees.
    return -atan2(x.toDouble(), y.toDouble()).toFloat() * 180f / PI.toFloat()
}

fun PointerEventState.deltaRatio(): Float {
    val cur = averageDelta(true)
    val prev = averageDelta(false)
    // A spread of zero gives no usable scale, so zoom stays 1; a spread growing from 5 to 10 gives
    // 2.
    if (cur == 0f || prev == 0f) {
        return 1f
    }
    return cur / prev
}
