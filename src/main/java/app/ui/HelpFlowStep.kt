package app.ui

/**
 * Where a help screen of the chip reading stands: HELP while it explains, FINISH once there is nothing left to explain;
 * FIRST while an exit it asked for runs, SECOND once it is done.
 */
enum class HelpFlowStep {
    FIRST,
    SECOND,
    HELP,
    FINISH,
}
