package app.ui

/** A step's state in which leaving the reading asks the user to confirm first. */
interface ExitCheckState
