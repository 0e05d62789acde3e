package app.ui

// Wraps the block in a suspend lambda that runs it when invoked.
internal fun suspendBlockInvoke(block: suspend () -> Any?): suspend () -> Any? = { block() }
