/*
 * Holds per-index key and type functions plus the item body.
 */
package app.ui

class ItemInterval(
    override val key: (Int) -> Any?,
    override val type: (Int) -> Any?,
    val item: (ItemScope, Int, ComposeContext, Int) -> Unit,
) : IntervalContent
