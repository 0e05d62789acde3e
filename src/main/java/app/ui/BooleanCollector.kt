package app.ui

class BooleanCollector(private val fn: (Boolean?) -> Unit) : SuspendAction {

    override suspend fun execute(source: FlowSource) {
        val collector = AlphaFlowCollector(fn, null)
        source.collect(collector)
    }
}
