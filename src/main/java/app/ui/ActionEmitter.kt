/*
 * Holds the arguments of one Interactive call so the composer can replay it later as a restart
 * lambda: each invoke passes the stored tag, modifier and value back through the same scope.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ActionEmitter(
    private val scope: ImageSource<*>,
    private val tag: String,
    private val modifier: Modifier,
    private val value: Long,
    private val changedBits: Int,
    private val defaultBits: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Forces bit 0 on before conversion, so stored changedBits of 0b100 go on to
        // updateChangedFlags as 0b101.
        val actionChangedBits = changedBits or 0b1

        scope.Interactive(
            tag,
            modifier,
            value,
            composer,
            updateChangedFlags(actionChangedBits),
            defaultBits,
        )
    }
}
