/*
 * Stateless callback that answers every Event3 with ValueKind2.Type0.
 */
package app.ui

object SingletonConsumer : (Event3) -> Unit {
    override fun invoke(event: Event3) {
        event.result3(ValueKind2.Type0)
    }
}
