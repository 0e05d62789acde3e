/*
 * A single suspending operation performed in response to a FlowSource.
 */
package app.ui

interface SuspendAction {

    suspend fun perform(event: FlowSource)
}
