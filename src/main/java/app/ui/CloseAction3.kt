/*
 * Singleton function whose invoke forwards a KeySet2 to applyTo, which passes it with
 * Type8.getType0() to ContentBinder.setContent.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object CloseAction3 : Lambda<Unit>(1), Function1<KeySet2, Unit> {

    override fun invoke(cacheHandle: KeySet2) {
        applyTo(cacheHandle)
    }

    fun applyTo(cacheHandle: KeySet2) {
        ContentBinder.setContent(cacheHandle, Type8.getType0())
    }
}
