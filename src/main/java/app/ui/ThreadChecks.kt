/*
 * Any WorkerThread counts as handled, and logging is skipped only for an ACTIVE WorkerThread.
 */
package app.ui

fun Thread.isHandledStackFrame(): Boolean = this is WorkerThread

fun Thread.shouldSkipLogging(): Boolean =
    this is WorkerThread && this.workerState == WorkerState.ACTIVE
