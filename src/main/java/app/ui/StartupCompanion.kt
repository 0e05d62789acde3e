package app.ui

/** The object that the start page's companion calls a method of by a hidden class and method name (GUIDE rule 1). */
class StartupCompanion
