package app.ui

class ChainedHandler(
    val style: KeyAction,
    val node: LayoutNode,
) : CoroutineHandler {
    override fun onStart(controller: Any?) {}

    override fun onHandle(participant: Participant?, controller: Any?): HandleResult {
        val result = (style as? CoroutineHandler)
            ?.onHandle(participant, controller)
            ?: HandleResult.IGNORED
        if (result === HandleResult.IGNORED) {
            node.set(Accumulator.append(node.get(), Entries.of(participant, controller)))
            return HandleResult.HANDLED
        }
        return result
    }

    override fun onCancel(participant: Participant?) {}
}
