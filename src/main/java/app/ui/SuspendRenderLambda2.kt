/*
 * Suspend lambda that calls paint with the canvas state and the scope value it is created with. A
 * label records progress, so a call that suspended resumes in branch 1 and only checks the result.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendRenderLambda2(
  val paint: Function3<CanvasState, Ranged, Continuation<*>, Any?>,

  val canvas: ValueSource,

  continuation: Continuation<*>?,
) : SuspendKeyHandlerImpl(2, continuation), Function2<Any?, Any?, Any?> {

  @JvmField
  var label: Int = 0

  @JvmField
  var scope: Any? = null

  /**
   * Each call gets a fresh instance, so label and scope start over. The incoming value becomes the
   * new instance's scope.
   */
  override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
    val remappedFlow = SuspendRenderLambda2(paint, canvas, completion)
    remappedFlow.scope = value
    @Suppress("UNCHECKED_CAST")
    return remappedFlow as Continuation<Unit>
  }

  override fun invokeSuspend(value: Any): Any {
    val result = COROUTINE_SUSPENDED
    when (this.label) {
      0 -> {
        ResultKt.throwOnFailure(value)
        val flow = this.scope as Ranged
        val worker = this.paint
        val executor = canvas.state
        // The label is set before the call, so a suspended paint resumes in branch 1 and does not
        // run again.
        label = 1
        if (worker.invoke(executor, flow, this) === result) {
          return result
        }
      }

      1 -> {
        ResultKt.throwOnFailure(value)
      }

      else -> throw IllegalStateException(StringCipher.decodeText("", (TextKey.value() xor 0xffffee4f.toInt()).toShort()))
    }
    return Unit
  }

  /**
   * Starts the fresh instance at once and returns either COROUTINE_SUSPENDED or Unit.
   */
  fun invoke(flow: Ranged, field: Continuation<*>?): Any? {
    val instance = create(flow, field) as SuspendRenderLambda2
    return instance.invokeSuspend(Unit)
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val actualReturnType = invoke(p1 as Ranged, p2 as Continuation<*>?)
    return actualReturnType
  }
}
