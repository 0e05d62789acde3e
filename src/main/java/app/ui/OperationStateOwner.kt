package app.ui

/** A screen's history operation: 1 while the screen is shown. */
interface OperationStateOwner {
    var historyProcessingOperation: Int
}
