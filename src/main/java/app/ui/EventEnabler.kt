/*
 * When invoked, marks the given receiver as enabled through ReceiverProperties.
 */
package app.ui

object EventEnabler : (PropertyReceiver) -> Unit {

    override fun invoke(receiver: PropertyReceiver) {
        ReceiverProperties.setEnabled(receiver, true)
    }
}
