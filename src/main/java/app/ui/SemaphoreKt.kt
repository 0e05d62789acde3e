package app.ui

// Acquires, then returns early without running the action or releasing when closed.
public suspend inline fun BankIdResult.withPermit(action: suspend () -> Unit) {
    acquire()
    if (isClosed()) return
    try {
        action()
    } finally {
        release()
    }
}
