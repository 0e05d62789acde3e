package com.weltatro.cava.steps

import wz.SourceAnnotation

@SourceAnnotation
interface Step {
    public fun release()

    public fun getPreviousStep(): Step

    public fun getNextStep(): Step

    public fun reset()

    public fun dispatch(id: Int, vararg args: Any?): Any?
}
