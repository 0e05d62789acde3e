package com.weltatro.cava.steps

import wz.SourceAnnotation

@SourceAnnotation
interface Step {
    public fun release()

    public fun parentStep(): Step?

    public fun nextStep(): Step? = null

    public fun reset()

    /** Ends what the step holds beside its native side, before [release]; the steps here hold nothing else. */
    public fun dispose() {}

    /** The document the step reads (an ID card's is an IdCardDocument), or null for a step that reads none. */
    public fun document(): Any? = null

    /** The step's current state (an ExitCheckState asks before the reading is left), or null. */
    public fun currentState(): Any? = null
}
