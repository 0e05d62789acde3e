package app.ui

/** A type the start page's keyed entries (StartupActivity's dispatch tables) take or hand on; its members come with their callers. */
interface ResultEvent
