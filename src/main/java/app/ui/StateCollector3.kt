package app.ui

class StateCollector3(
    private val dismissable: Dismissable,
    private val scope: Modifier,
    private val enabled: Boolean,
    private val listener: ArrangementSpec,
    private val delay: Long,
    private val duration: Long,
    private val timeout: Long,
    private val retryDelay: Long,
    private val extra: Long,
    private val flagA: Int,
    private val flagB: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        LayoutDefaults2.contentCard(
            dismissable,
            scope,
            enabled,
            listener,
            delay,
            duration,
            timeout,
            retryDelay,
            extra,
            p1,
            ChangedFlags.update(flagA or 0b1),
            flagB,
        )
    }
}
