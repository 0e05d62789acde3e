/*
 * Captures a scope, optional start and end times, two callbacks and several formatting, filtering
 * and change helpers. Each invocation forwards them with the composer to PageFactory.
 */
package app.ui

class ViewRenderer3(
    private val scope: Context2,
    private val startTime: Long?,
    private val endTime: Long?,
    private val listener: Function2<Long, Long, Unit>,
    private val handler: Function1<Long, Unit>,
    private val factory: DateFormatterBase,
    private val range: IntProgressionRange,
    private val formatter: LocaleFormatter,
    private val filter: ValueFilter,
    private val changeListener: ChangeListener2,
    private val scale: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // Fields map to differently named parameters, for example endTime to endValue and range to
        // visible. The value scale or 1 always sets the lowest bit, so a scale of 2 becomes 3.
        PageFactory(
            holder = scope,
            startTime = startTime,
            endValue = endTime,
            valueChanged = listener,
            callback = handler,
            stateProvider = factory,
            visible = range,
            receiver = formatter,
            exclusionManager = filter,
            manager = changeListener,
            composer = composer,
            changed = Modifier5(scale or 1)
        )
    }
}
