package app.ui

/** A state of the chip-reading flow; a screen that the flow opened hands its result on once the state is final. */
interface MrtdFlowState {
    fun isFinal(): Boolean
}
