package app.ui

/** The start page's settings object, that its keyed entries call methods of by hidden names (GUIDE rule 1). */
class StartupSettings
