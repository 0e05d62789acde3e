package app.ui

/** The states of a frame analyzer: whether it takes a frame, works on one, or is closed for good. */
enum class ScanState { INITIAL, READY, EMPTY, CLOSED, IDLE, PENDING, PROCESSING, DISPOSED }
