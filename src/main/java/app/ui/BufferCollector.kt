package app.ui

import kotlin.math.pow

/**
 * Posts scale updates for each gesture while [holder] is active.
 *
 * Every gesture posts [GestureStarted], one [GestureUpdate] per awaited point,
 * and [GestureEnded] when no further point arrives or when awaiting fails.
 */
internal suspend fun GestureScope.collectBuffer(
    holder: SessionCookie,
    channel: ChatChannel,
    flow: EventSink<GestureEvent>,
) {
    while (isActive(holder)) {
        try {
            var point = awaitFirstPoint(channel)
            flow.push(GestureStarted)
            while (true) {
                // The low 32 bits of the packed value hold the coordinate used for scaling.
                val coordinate = Float.fromBits((point.packedValue and 0xffffffffL).toInt())
                val scale = 2f.pow(coordinate / 545f)
                flow.push(GestureUpdate(scale, PackedPoint.Default, 0f))
                point = awaitNextPoint(channel) ?: break
            }
        } catch (e: Throwable) {
            flow.push(GestureEnded)
            throw e
        }
        flow.push(GestureEnded)
    }
}
