package app.ui

/** Where the core's answer to a request sends the screen (bare until a caller reads it). */
interface NavigationEvent
