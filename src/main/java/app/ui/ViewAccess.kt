/*
 * Returns the owner of a NodeImpl when that owner is a View, and null otherwise.
 */
@file:JvmName("ViewAccess")

package app.ui

import android.view.View

fun view(element: SizedNode2): View? {
    // If element is not a NodeImpl, this cast throws.
    return (element as NodeImpl).owner() as? View
}
