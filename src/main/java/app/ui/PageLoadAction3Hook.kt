package app.ui

// Builds a modifier for the given collector from [state] and [handler].
class PageLoadAction3Hook(
    val state: LongSelectorMapper,
    val handler: ValueState<ItemValue>,
) : Function1<Any?, Modifier3> {
    override fun invoke(hubConfig: Any?): Modifier3 = invoke(hubConfig as ResultCollector2<CollectorScope>)

    fun invoke(hubConfig: ResultCollector2<CollectorScope>): Modifier3 = Modifier3.Companion.applyGraphicsLayer(ResultCollectorLambda(hubConfig), null, LongValueUpdater(this.state, this.handler), 0.0f, true, 0L, 0.0f, 0.0f, false, TouchHandler3.Default, 490, null)
}
