/*
 * A function object that applies the stored label to the given Event3 through
 * ComposeDsl.applyText.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class NamedAction4(private val label: String) : Lambda<Unit>(1), (Event3) -> Unit {
    override fun invoke(p1: Event3): Unit {
        ComposeDsl.applyText(p1, label)
    }
}
