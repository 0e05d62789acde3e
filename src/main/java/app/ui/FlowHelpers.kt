package app.ui

// Waits until an event of the down type arrives in which every change is a new down, and returns its first change.
private suspend fun awaitFirstItem(flow: FlowSource): Input {
    var event: InputEvent
    do {
        event = flow.awaitEvent()
    } while (!(InputEventType.isDown(event.type) && event.changes.all { InputChanges.isNewDown(it) }))
    return event.changes[0]
}

suspend fun InputScope.registerNode(block: (InputPosition) -> Unit) {
    repeatGestures {
        block(awaitFirstItem(this).position)
    }
}

fun UiModifier.stepModifier(stepSource: StepSource): UiModifier =
    stepModifier(SourceForwarder(stepSource))

fun UiModifier.stepModifier(stepBlock: (InputPosition) -> Unit): UiModifier =
    withHandler(
        EmptyHolder2,
        StepNode18(stepBlock)
    )
