package app.ui

/** A frame as an analyzer takes it in. */
interface Context3
