/*
 * On each event whose first argument passes the host's condition, makes sure the host's unbounded
 * queue exists and is scheduled, refreshes the size cache, then emits the distance between the
 * change's position and the offset.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class DrawLayerLambda(
  val animation: Host,

  val target: SizeCache,
) : Lambda<Unit>(3), Function3<PropertyInfo, PropertyInfo, Offset, Unit> {

  override fun invoke(down: PropertyInfo, change: PropertyInfo, offset: Offset) {
    if (!animation.condition.invoke(down)) return
    if (!animation.isScheduled) {
      // The queue is created lazily before the host starts listening.
      if (animation.current == null) {
        animation.current = newChannel(Int.MAX_VALUE)
      }
      animation.schedule()
    }
    target.fillSizeCache(down)
    val distance = change.position.distance(offset)
    animation.current?.emit(UnitHolder(distance))
  }
}
