/*
 * Zero-argument callback that flips the boolean state, then notifies the presenter by passing
 * true.
 */
package app.ui

class ToggleLambda3(val state: MutableValueHolder<Boolean>, val host: ClipboardPresenter) : LambdaBase<Any>(0), ValueProducer<Any> {
    
    public override fun invoke(): Any {
        performToggle()
        return Unit2.INSTANCE
    }
    
    fun performToggle() {
        this.state.value = !this.state.value
        this.host.notifyChanged(true)
    }
}
