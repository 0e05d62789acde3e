/*
 * Captures the arguments of one renderContent call so it can be replayed later as a two-argument
 * composable lambda; invoking it forwards the stored values along with the supplied composer.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class ContentRenderer10(
    @JvmField val index: Int,
    @JvmField val modifier: Modifier3,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val item: Function3<TransitionRunner, Composer, Int, Unit>,
    @JvmField val body: Function2<Composer, Int, Unit>,
    @JvmField val footer: Function2<Composer, Int, Unit>,
    @JvmField val bodyStart: Int,
    @JvmField val footerEnd: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        ContentRendererKt.renderContent(
            this.index,
            this.modifier,
            this.startTime,
            this.endTime,
            this.item,
            this.body,
            this.footer,
            composer,
            FlagUtils2.set(this.bodyStart or 1),
            this.footerEnd
        )
    }
}
