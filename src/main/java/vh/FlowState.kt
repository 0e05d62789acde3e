package vh

/** Which of the chip-reading help's four pages (a step and a document, StateMapping) the help shows. */
enum class FlowState {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
}
