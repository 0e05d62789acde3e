/*
 * Holds every argument of one contentCard call and replays them when invoked with a Composer and
 * an Int.
 */
package app.ui

class PathDrawLambda2(private val left: Modifier3, private val right: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit>, private val headerBlock: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit>, private val clipEnabled: Boolean, private val bounds: ArrangementSpec, private val paddingStart: Long, private val paddingTop: Long, private val paddingEnd: Long, private val paddingBottom: Long, private val contentBlock: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit>, private val flags: Int, private val extra: Int) : kotlin.jvm.internal.Lambda<Unit>(2), kotlin.jvm.functions.Function2<Any?, Any?, Unit> {

    override fun invoke(request: Any?, argument: Any?) {
        // The second argument is read but ignored, because drawContent passes on the stored flags
        // instead.
        drawContent(request as androidx.compose.runtime.Composer, (argument as Number).toInt())
    }

    fun drawContent(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The expression flags or 1 sets the lowest bit of the stored change flags before they go
        // through updateChangedFlags. For example, flags 6 becomes 7.
        contentCard(left, right, headerBlock, clipEnabled, bounds, paddingStart, paddingTop, paddingEnd, paddingBottom, contentBlock, composer, androidx.compose.runtime.updateChangedFlags(flags or 1), extra)
    }

}
