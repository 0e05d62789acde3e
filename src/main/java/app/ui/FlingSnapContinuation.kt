/*
 * Waits for a touch or stylus down, then tracks that pointer until it moves farther than the touch
 * slop before the long-press timeout. It then marks the scope started, runs its onStart callback
 * and consumes that pointer's changes until the pointer is released. A down from any other pointer
 * type, a consumed or lifted pointer, a long hold or a cancelled gesture ends the handler without
 * starting.
 */
package app.ui

public class FlingSnapContinuation(
  private val `$this_withContext`: CoroutineScope2,
) : suspend (PointerScope) -> Unit {
  public override suspend fun invoke(scope: PointerScope) {
    val down = DownGestures.awaitFirstDown(scope, true, PointerPass.Initial)
    val pointerTypes = PointerType.Companion
    if (!PointerType.matches(down.type(), pointerTypes.touch()) &&
        !PointerType.matches(down.type(), pointerTypes.stylus())) {
      return
    }
    // The position packs x into the high 32 bits and y into the low 32 bits as float bit patterns.
    val insideBounds = Float.fromBits((down.position() shr 32).toInt()) >= 0.0f &&
        Float.fromBits((down.position() shr 32).toInt()) < (scope.getSize_YbymL2g() shr 32).toInt() &&
        Float.fromBits((down.position() and 0xffffffffL).toInt()) >= 0.0f &&
        Float.fromBits((down.position() and 0xffffffffL).toInt()) < (scope.getSize_YbymL2g() and 0xffffffffL).toInt()
    // An unstarted scope whose down lies outside the size bounds reads the Main pass; for example,
    // a down at x = -5 takes Main. Every other case reads Initial.
    val pass = if (!CoroutineScope2.isStarted(`$this_withContext`) && !insideBounds) PointerPass.Main else PointerPass.Initial
    var event = scope.awaitPointerEvent(pass)
    var dragChange: PointerChange? = null
    while (true) {
      dragChange = event.changes().firstOrNull {
        !it.isConsumed() && PointerId.matches(it.id(), down.id()) && it.pressed()
      }
      // Tracking stops if no unconsumed pressed change with the down's id remains, if the hold
      // reaches the long-press timeout, or if GestureChecks reports cancellation.
      if (dragChange == null ||
          dragChange.uptimeMillis() - down.uptimeMillis() >= scope.viewConfiguration().longPressTimeoutMillis() ||
          GestureChecks.shouldCancel(event)) {
        dragChange = null
        break
      }
      // The distance is measured from the down position. Passing touchSlop leaves dragChange set
      // and starts the gesture.
      if (OffsetMath.distance(OffsetMath.minus(dragChange.position(), down.position())) > scope.viewConfiguration().touchSlop()) {
        break
      }
      event = scope.awaitPointerEvent(pass)
    }
    if (dragChange == null) {
      return
    }
    if (!CoroutineScope2.isStarted(`$this_withContext`)) {
      GestureStarter.markStarted(`$this_withContext`)
    }
    `$this_withContext`.onStart().invoke()
    dragChange.consume()
    // Keep consuming the tracked pointer until it is no longer pressed.
    while (true) {
      // Returns once no unconsumed pressed change for the tracked id remains.
      val change = scope.awaitPointerEvent(PointerPass.Initial).changes().firstOrNull {
        !it.isConsumed() && PointerId.matches(it.id(), down.id()) && it.pressed()
      } ?: return
      change.consume()
    }
  }
}
