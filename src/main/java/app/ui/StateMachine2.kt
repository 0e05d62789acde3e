/*
 * Declares a state query, an enabled check and a stop operation for implementers.
 */
package app.ui

interface StateMachine2 {
    fun state(): MachineState

    fun isEnabled(): Boolean

    fun stop()
}
