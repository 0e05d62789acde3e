/*
 * Suspends until source completes, then returns its Geolocation from Element2.await.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

internal suspend fun locationFetchContinuation2(source: Element2<out Geolocation>): Geolocation {
    return source.await()
}
