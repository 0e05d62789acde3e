/*
 * Producer of an optional SoftwareKeyboardBridge that always returns null.
 */
package app.ui

object NullSupplier3 : ValueProducer<SoftwareKeyboardBridge?> {

    override fun invoke(): SoftwareKeyboardBridge? = null
}
