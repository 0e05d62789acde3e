/*
 * A coroutine context element that exposes a lerp fraction; its companion Key lets code fetch it
 * with context[DayFormatter].
 */
package app.ui

import kotlin.coroutines.CoroutineContext

interface DayFormatter : CoroutineContext.Element {
    fun lerpFraction(): Float

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<DayFormatter>
}
