/*
 * When called with an offset, it first runs the stored action, then emits that offset to the task
 * source wrapped in a PackedOffset3.
 */
package app.ui

class EmitAction2(
    private val action: ValueProducer<Unit>,
    private val taskSource: TaskSource
) : SingleArgFunction<Offset, Unit> {
    override fun invoke(p1: Offset) {
        action.invoke()
        taskSource.emit(
            PackedOffset3(p1)
        )
    }
}
