package vh

import app.ui.EventKey

/** The step of the chip reading that a help page explains; the help reports it as its event. */
enum class FlowStep : EventKey {
    A,
    B,
}
