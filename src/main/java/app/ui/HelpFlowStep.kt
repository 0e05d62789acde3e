package app.ui

/** Where a help screen of the chip reading stands: HELP while it explains, FINISH once there is nothing left to explain. */
enum class HelpFlowStep {
    HELP,
    FINISH,
}
