package app.ui

suspend inline fun runSelectionAnimation(
    channel: EventChannel<SelectionState>,
    counter: NativeCounter,
    startSet: MutableValueHolder<SelectionState>,
    endSet: MutableValueHolder<SelectionState>,
    animator: ValueHolder24<AnimationPhase>,
    anim: PageSource<Float, Shape2>,
    value: ResultMapper<Float>,
    callback: ValueProducer<Unit>?
) {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        var updatedState = iterator.next()
        // prefer the newest value already waiting in the channel
        val latest = Outcome2.get(channel.latest()) as SelectionState?
        if (latest != null) {
            updatedState = latest
        }

        val t = if (counter.index() == 1) startSet else endSet

        if (updatedState != t.getValue()) {
            if (counter.index() == 1) {
                endSet.set(updatedState)
            } else {
                startSet.set(updatedState)
            }

            animator.setState(AnimationPhase.ANIMATING)
            anim.animate(counter.index().toFloat(), value)
            counter.flip(if (counter.index() == 1) 0 else 1)
            callback?.invoke()
        }
    }
}
