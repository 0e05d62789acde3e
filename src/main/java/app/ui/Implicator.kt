/*
 * Narrows BaseMarker so that callers may ignore the LayoutInfo returned by implies.
 */
package app.ui

import kotlin.IgnorableReturnValue

interface Implicator : BaseMarker {
    @IgnorableReturnValue
    override fun implies(value: Boolean): LayoutInfo
    override fun invokeDispatch(methodId: Int, vararg args: Any?): Any?
}
