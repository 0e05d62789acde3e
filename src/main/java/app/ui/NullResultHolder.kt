/*
 * Exposes an Int by forwarding every value() call to CryptoProvider.value().
 */
package app.ui

class NullResultHolder {
    fun value(): Int = CryptoProvider.value()
}
