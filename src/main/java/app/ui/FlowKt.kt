/*
 * Wraps the block in ClickHandlerData and attaches it to the receiver, returning the result.
 */
package app.ui

import app.ui.u872u860

internal fun u872u860.withClick(block: FlowItem.() -> Unit): u872u860 {
    return this.attach(ClickHandlerData(block))
}
