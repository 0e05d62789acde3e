/*
 * Suspend lambda that, run with a FrameAnimator receiver, calls animate with the captured amount,
 * MetricIds.frameTime() and 0f, then finishes without suspending; invoke first builds a fresh copy
 * through create.
 */
package app.ui

class FloatAnimationCoroutine2(
  @JvmField val amount: Float,
  completion: Continuation<in FloatAnimationCoroutine2>,
) : SuspendLambda2(2, completion as Continuation<Any?>),
    Function2<FrameAnimator, Continuation<Unit>, Any?> {
  @JvmField var label: Int = 0
  @JvmField var target: Any? = null

  override fun invoke(value: FrameAnimator, contin: Continuation<Unit>): Any? =
      (create(value, contin) as FloatAnimationCoroutine2).invokeSuspend(Unit)

  override fun create(value: Any?, completion: Continuation<*>):
      Continuation<Unit> {
    // Each run gets its own instance so target and label are never shared between calls.
    return FloatAnimationCoroutine2(this.amount, completion as Continuation<FloatAnimationCoroutine2>)
        .apply {
      target = value
    } as Continuation<Unit>
  }

  override fun invokeSuspend(result: Any?): Any? {
    CoroutineSuspension.coroutineSuspended()
    // The body has a single state, so any resumed label other than 0 is rejected.
    if (label != 0) {
      throw IllegalStateException(StringCipher.decode("", (CipherSalt.value() xor 0x230d).toShort()))
    }
    ResultKt2.throwOnFailure(result)

    (target as FrameAnimator).animate(this.amount, MetricIds.frameTime(), 0f)
    return Unit
  }
}
