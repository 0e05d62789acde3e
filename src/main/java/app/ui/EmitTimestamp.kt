/*
 * Callback that wraps each pointer offset it receives in a PackedOffset3 and emits it to the task
 * source.
 */
package app.ui

class EmitTimestamp(val source: TaskSource) : SingleArgFunction<PointerOffset, Unit> {
    override operator fun invoke(offset: PointerOffset) {
        emitOffset(offset)
    }

    fun emitOffset(offset: PointerOffset) {
        source.emit(PackedOffset3(offset))
    }
}
