/*
 * Polls input from a LoadSource until an outcome is known, then stores it in target and returns:
 * the first input on full release, NotFound when flagged, or Empty3 when an input is down or
 * moved.
 */
package app.ui

internal class LoadStateCollector(
    val source: LoadSource,
    val target: Holder2<BaseConfig>,
) {
    // Waits until every input is released; stops early when an input is consumed or leaves the bounds.
    suspend fun InputEventScope.collect() {
        while (true) {
            val current = fetch(source)
            // Checked before the flag, so a full release wins even on a flagged event.
            if (current.inputs.all { it.isJustReleased }) {
                target.value = ScopeHolder2(current.inputs[0])
                return
            }

            if (current.isFlagged) {
                target.value = NotFound
                return
            }

            for (item in current.inputs) {
                if (item.isDown || item.isMovedWithin(size, position)) {
                    target.value = Empty3
                    return
                }
            }

            val second = fetch(LoadSource.Initial)
            for (item in second.inputs) {
                if (item.isDown) {
                    target.value = Empty3
                    return
                }
            }
        }
    }
}
