/*
 * Captures the arguments of one ApplyStateContent.render call and replays that call when invoked
 * with a composer and a flags value. The untyped invoke casts the first argument to Composer and
 * the second through Number to Int, forwards them to the typed invoke and returns Unit.
 */
package app.ui

class ApplyStateCollector(
    @JvmField val modifier: Modifier3?,
    @JvmField val remainingSeconds: StateHolder?,
    @JvmField val config: FieldConfig?,
    @JvmField val enabled: Boolean,
    @JvmField val errorState: ErrorState?,
    @JvmField val viewModel: FlowUtils?,
    @JvmField val onClick: ClickHandler?,
    onStatusAction: Function1<in StatusEvent, Unit>?,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Narrows the declared type of the status callback with an unchecked cast, so a wrong type is
     * not caught at construction.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val onStatusAction: Function1<StatusEvent, Unit>? = onStatusAction as Function1<StatusEvent, Unit>?

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer?, (o1 as Number).toInt())
        return Unit.INSTANCE
    }

    fun invoke(composer: Composer?, changedFlags: Int) {
        ApplyStateContent.render(
            modifier, remainingSeconds, config, enabled, errorState, viewModel, onClick, onStatusAction,
            composer, FlagUtils2.combine(changed or 1), defaultMask
        )
    }
}
