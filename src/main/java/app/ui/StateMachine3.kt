package app.ui

/** A transition of [StateMachine]: from which state and on which event it fires, the state it sets and its action. */
interface StateMachine3<S, E> {
    fun getFromState(): S
    fun getToState(): S
    fun getEvent(): E
    fun getLastEvent(): E
    fun getInitialState(): S
    fun getCurrentState(): S
    fun getTransition(): Action?

    /** The dispatch form of the getters (ThemeHolder's rows); the fingerprint's rows have none. */
    fun dispatch(i: Int, vararg args: Any?): Any? = null

    fun interface Action {
        fun execute()
    }
}
