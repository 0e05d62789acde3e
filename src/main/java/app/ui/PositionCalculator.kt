package app.ui

import kotlin.math.max

val PADDING = 10.dp
const val MEDIUM_SIZE = 150
const val LARGE_SIZE = SMALL_SIZE * 3
const val SMALL_SIZE = MEDIUM_SIZE / 2

fun size(position: Loc): Float = max(position.x.toFloat(), position.y.toFloat()) * 0.3f

/** Half the distance of [position] from the origin, plus [PADDING] in pixels when [isRtl] is set. */
fun offset(density: Density, isRtl: Boolean, position: Loc): Float {
    val offset = Offset(position.x.toFloat(), position.y.toFloat()).getDistance() / 2f
    return if (isRtl) {
        with(density) { PADDING.toPx() } + offset
    } else {
        offset
    }
}
