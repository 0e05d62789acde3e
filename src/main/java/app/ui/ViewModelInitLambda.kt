/*
 * A suspending two-argument lambda that animates the owner's animatable toward 1.0 using a tween
 * spec. label holds the step: 0 starts the animation, 1 resumes once it finishes, and any other
 * value throws IllegalStateException. invoke always creates a fresh instance through create, so
 * each call starts at label 0.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class initVM(
    val owner: AnimationOwner,
    completion: Resumable<in initVM>?
) : Line1(2, completion as Resumable<Any?>?), BinaryFunction2<Request2, Resumable<in UnitResult>, Any?> {

    var label = 0

    /**
     * A new instance starts with label 0, so every invocation begins its own run.
     */
    override fun create(value: Any?, completion: Resumable<*>): Resumable<UnitResult> =
        initVM(owner, completion as Resumable<in initVM>) as Resumable<UnitResult>

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        val state = label
        if (state != 0) {
            // Only states 0 and 1 exist, so any other label value reaches the throw with a message
            // built at run time.
            if (state != 1) {
                val seed = (SeedSource.seed() xor 0xffffa681.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = CharMapper.of(codePoint)
                    codePoints[count] = mapper.fromValue(seed + seed + count + mapper.toValue(codePoint))
                    count++
                }
                val message = String(codePoints, 0, count)
                throw IllegalStateException(message)
            }
            // Resuming in state 1 rethrows a failure reported by the animation; otherwise the
            // method finishes with UnitResult.
            ResultChecks.rethrowFailure(result)
        } else {
            ResultChecks.rethrowFailure(result)
            val animatable = AnimationOwner.animatableOf(owner)
            val target = ValueBoxing.boxFloat(1.0f)
            val spec = AnimationSpecs.tweenWithDefaults(225, 0, Easings.defaultEasing(), 2, null)
            // label is set before the call so that, if it suspends, the resumed invokeSuspend goes
            // to the state-1 branch.
            label = 1
            // The identity check against the suspended marker decides between returning early and
            // finishing straight away when no suspension happened.
            if (AnimatedValue.animateToWithDefaults(animatable, target, spec, null, null, this, 12, null) === suspended) {
                return suspended
            }
        }
        return UnitResult
    }

    override fun invoke(scope: Request2, completion: Resumable<in UnitResult>): Any? =
        (create(scope, completion) as initVM).invokeSuspend(UnitResult)
}
