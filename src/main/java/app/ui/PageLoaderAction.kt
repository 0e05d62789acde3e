/*
 * Restart callback that runs PageLoaderSupport.run again with every captured loader argument and
 * the composer it is given.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class PageLoaderAction(
    val scheduler: ScheduleSupport,
    val pageStore: ContentPosition,
    val loader: PageLoader,
    val callback: PageCallback,
    val paused: Boolean,
    val pageSource: ArrayTransform,
    val provider: Job3,
    val holder: StringCrypt,
    val flag: Boolean,
    val arrayFn: Function1<Modifier3, Unit>,
    val changed: Int,
    val defaults: Int
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // changed is ORed with 1 before Inspectable.combine, so the value combined always has its
        // lowest bit set, while defaults is passed through as it is.
        PageLoaderSupport.run(
            scheduler, pageStore, loader, callback, paused, pageSource, provider, holder, flag, arrayFn,
            composer, Inspectable.combine(changed or 1), defaults
        )
    }
}
