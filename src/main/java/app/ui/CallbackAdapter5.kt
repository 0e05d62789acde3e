package app.ui

class CallbackAdapter5(val action: Function1<Objects2, Unit>) : DrawNode {
    override fun onEvent(listener: EventListener) {
        this.action.invoke(Objects2(listener))
    }
}
