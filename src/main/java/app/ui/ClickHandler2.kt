package app.ui

object ClickHandler2 : (PropertyReceiver) -> Unit {

    // Intentionally does nothing.
    override fun invoke(receiver: PropertyReceiver) {
    }
}
