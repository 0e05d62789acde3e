/*
 * Holds the arguments of one Image call so it can be invoked later as a (Composer, Int) function
 * that renders the same image again with the stored owner, page state, description and modifier.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class FillRequestLambda(
    val owner: ImageModel,
    val pageState: TimestampSource2,
    val contentDescription: String?,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : BinaryFunction2<Composer, Int, Unit>, InlinedLambda(2) {

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is not used; the stored changed value with bit 0 set goes
        // through updateChangedFlags, and the stored default mask is passed unchanged.
        Image(
            owner = owner,
            self = pageState,
            contentDescription = contentDescription,
            modifier = modifier,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
