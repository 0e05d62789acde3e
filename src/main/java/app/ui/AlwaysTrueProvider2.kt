/*
 * Supplies a shared zero-argument function whose every call returns true.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object AlwaysTrueProvider2 : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = true
}
