package app.ui

/** An answer of the core that a screen's queue handler hands to the screen (the activation screen's [ResultEvent]). */
interface AuthEvent
