/*
 * Wraps a MaxOperation.render call as a (Composer, Int) -> Unit function; invoke forwards to
 * render, which passes the stored host, content and changedBits mask.
 */
package app.ui

import androidx.compose.runtime.Composer

internal class CellRenderer(
    private val host: Modifier?,
    private val content: Function3<RowScopeLike?, Composer?, kotlin.Int, Unit>,
    private val count: kotlin.Int,
    private val changedBits: kotlin.Int,
) : (Composer, kotlin.Int) -> Unit {
    fun render(
        c: Composer?,
        flags: kotlin.Int,
    ) {
        MaxOperation.render(
            host = host,
            content = content,
            composer = c,
            changed = FlagUtils2
                .changedFlags(count or 1),
            mask = changedBits,
        )
    }

    override fun invoke(
        namedParam: Composer,
        namedParam1: kotlin.Int,
        ) = render(c = namedParam, flags = namedParam1)
}
