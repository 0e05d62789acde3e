package app.ui

fun pointerStateCollector(onStateChange: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
	// Runs until cancelled, reporting the negated check for every pointer event.
	while (true) {
		val event: PointerEvent = awaitPointerEvent(PointerEventPass.Main)
		onStateChange(!isEventConsumed(event))
	}
}
