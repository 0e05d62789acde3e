package app.ui

/** The check of a verify code ([CodePoller]) did not end with the code accepted. */
open class PollingException : Exception()

/** The core refused the code: it went back to waiting for a code after the code was sent. */
class PollingFailedException : PollingException()

/** The code was changed while it was checked: the check starts again with the new one. */
class PollingRetryException : PollingException()

/** The check's time was up before the core answered: it starts again with a new count. */
class PollingRestartException : PollingException()
