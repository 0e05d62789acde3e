package app.ui

/** A session change the start page observes; the account's completion is one with no value. */
class SessionEvent(val value: Any?)
