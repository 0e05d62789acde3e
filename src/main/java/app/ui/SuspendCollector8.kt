package app.ui

suspend inline fun collectValue(flow: Source4, value: Int) {
    if (flow.getCurrent() != value) {
        flow.pushValue(value)
    }
}
