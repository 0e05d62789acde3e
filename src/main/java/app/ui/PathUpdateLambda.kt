/*
 * Stores every argument of one contentPanel call and replays them when invoked as a two-argument
 * function with a Composer and an Int.
 */
package app.ui

class PathUpdateLambda(private val block: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit>, private val changed: Boolean, private val content: kotlin.jvm.functions.Function0<Unit>, private val modifier: Modifier3, private val headerBlock: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit>, private val footerBlock: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit>, private val paint: ArrangementSpec, private val clip: ClipSpec, private val contentBlock: ChunkSource, private val flags: Int, private val extra: Int) : kotlin.jvm.internal.Lambda<Unit>(2), kotlin.jvm.functions.Function2<Any?, Any?, Unit> {

    override fun invoke(request: Any?, argument: Any?) {
        // The incoming Int is ignored, because updateContent forwards the stored flags instead.
        updateContent(request as androidx.compose.runtime.Composer, (argument as Number).toInt())
    }

    fun updateContent(composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        // The expression flags or 1 sets the lowest bit of the stored mask before
        // updateChangedFlags. For example, flags 4 becomes 5.
        contentPanel(block, changed, content, modifier, headerBlock, footerBlock, paint, clip, contentBlock, composer, androidx.compose.runtime.updateChangedFlags(flags or 1), extra)
    }

}
