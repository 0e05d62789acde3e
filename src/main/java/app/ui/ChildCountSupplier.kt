/*
 * Each call returns the layout count of the delegate that TextLayoutDelegate.getDelegate returns
 * for the held value.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ChildCountSupplier(val textLayoutDelegate: TextLayoutDelegate) : Lambda<Int>(0), () -> Int {
    override fun invoke(): Int {
        val delegate = TextLayoutDelegate.getDelegate(textLayoutDelegate)
        return delegate.getLayoutCount()
    }
}
