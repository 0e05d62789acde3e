package app.ui

/** A notice for the user that the core sends the sign screen (its queue message's object). */
interface Notice
