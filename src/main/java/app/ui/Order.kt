package app.ui

/** An order (authentication or signature) that the account holds. */
interface Order {
    /** Whether the order goes on over Bluetooth (the location explainer then asks for its permission too). */
    fun requiresBluetooth(): Boolean

    fun cancel()
}
