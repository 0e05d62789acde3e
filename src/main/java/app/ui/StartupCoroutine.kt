/*
 * Resumable state machine for one suspending block. If the activity's account has a pending
 * handle, it cancels that handle with Geolocation.NO_LOCATION and suspends when cancel does. It
 * then clears the account with setMrtd(null), and label records where to resume.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity
import com.weltatro.bus.location.Geolocation
import app.ui.ResultChecks as ResultKt2
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as CoroutineScope2

class StartupCoroutine(private val activity: StartupActivity, completion: Continuation2<*>?) :
    SuspendLambdaBase2(2, completion as Continuation2<Any?>?), (CoroutineScope2, Continuation2<Unit>) -> Any? {
  /**
   * 0 means not started and 1 means waiting on cancel; any other value throws.
   */
  var label = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
      return StartupCoroutine(activity, completion)
  }

  override fun invoke(scope: CoroutineScope2, completion: Continuation2<Unit>): Any? {
      // Each invocation runs a fresh instance, so label starts at 0.
      return (create(scope, completion) as StartupCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (label) {
          0 -> {
              ResultKt2.throwOnFailure(result)
              val handler = activity.account.pendingHandle()
              if (handler != null) {
                  // Set before the call so that resumption enters branch 1.
                  label = 1
                  if (handler.cancel(Geolocation.NO_LOCATION, this) == suspended) {
                      return suspended
                  }
              }
          }
          // Rethrows a failed cancel; otherwise falls through to the clearing step.
          1 -> ResultKt2.throwOnFailure(result)
          else -> {
              val key = StateKeySource.nextKey()
              throw IllegalStateException(MessageDecoder.decode("",
                  (((-2740).inv() and key) or (key.inv() and 0xab3.inv())).toShort(),
                  (StateKeySource.nextKey() xor 0xffffae13.toInt()).toShort()))
          }
      }
      activity.account.setMrtd(null)
      return Unit
  }
}
