package app.ui

/** The step the core asks the sign screen to show next (queue message 47's object). */
interface PendingStep
