package app.ui

/** An entry of the start page's action lists (its tabs and the two item lists of its content); a click runs it. */
interface StartupAction

/** Leaves the page idle (the screen's showIdle). */
object IdleAction : StartupAction

/** Ends the page's loading (the screen's hideLoading). */
object StopLoadingAction : StartupAction
