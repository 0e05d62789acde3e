/*
 * Declares dismissal, a dismissed callback and access to a layout descriptor.
 */
package app.ui

internal interface Dismissable {
    fun dismiss()

    fun onDismissed()

    fun layoutDescriptor(): LayoutDescriptor
}
