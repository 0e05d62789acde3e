/*
 * Supplier that returns null on every call, for code that expects a nullable SocketProvider.
 */
package app.ui

public object NullSupplier : Function0<SocketProvider?> {
    override fun invoke(): SocketProvider? = null
}
