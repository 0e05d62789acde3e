/*
 * A zero-argument action that moves its holder on to the next value of the holder's current state.
 */
package app.ui

internal class ResumeAction(private val holder: ContextHolder8) : LambdaBase(0), ValueProducer {
    override fun invoke(): Any {
        resumeHolder()
        return Unit
    }

    fun resumeHolder() {
        val holder = this.holder
        // The new value is written back through ContextHolder8.update.
        ContextHolder8.update(holder, holder.currentState().nextValue())
    }
}
