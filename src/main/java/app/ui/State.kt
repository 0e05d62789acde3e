package app.ui

/**
 * The state of a transfer's verify code as the core reports it (its index, [LocationViewModel5.stateOf]; an index
 * out of range is [INITIAL]): the code is typed ([IDLE]), sent ([SUBMITTING]), or waits for the location.
 */
enum class State { INITIAL, NONE, IDLE, SUBMITTING, LOCATION }
