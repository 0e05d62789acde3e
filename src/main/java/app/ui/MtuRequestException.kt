package app.ui

/** The device did not answer an MTU request in time. */
class MtuRequestException : Exception()
