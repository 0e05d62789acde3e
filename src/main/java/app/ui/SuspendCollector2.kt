/*
 * Runs one gesture step: it waits, delays, reports the position, then awaits confirmation and
 * calls either the commit or the cancel callback.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun GestureScope.SuspendCollector2(transformer: SingleArgFunction<Vec2, Unit>, onCommit: ValueProducer<Unit>, onCancel: ValueProducer<Unit>, onConfirm: BoolCallback2<PropertyInfo, Vec2, Unit>) {
    try {
        val awaited = CoroutineUtils2.waitForValue(this, false)
        val delayResult = FlowOps.delay(this, awaited.delayMillis())
        // A null delay result ends the step without calling either callback.
        if (delayResult == null) return
        transformer.invoke(delayResult.positionPacked())
        val confirm = FlowOps.awaitConfirm(this, delayResult.delayMillis(), ConfirmCallback(onConfirm))
        if (confirm) {
            val nodes = getTree().items()
            for (i in 0 until nodes.size) {
                val node = nodes[i]
                if (isJustReleased(node)) node.consume()
            }
            onCommit.invoke()
        } else {
            onCancel.invoke()
        }
    } catch (e: CancellationException) {
        // The cancel callback runs before the cancellation is rethrown, so the caller still sees
        // it.
        onCancel.invoke()
        throw e
    }
}
