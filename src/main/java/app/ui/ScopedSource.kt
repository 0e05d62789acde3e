/*
 * Contract for an owner node with four directional searches. Each search delegates to SearchHelper
 * with this wrapped in a different LayoutNodeProvider adapter. Implementers supply the measuring
 * and filter hooks.
 */
package app.ui

interface ScopedSource : OwnerBase {
    /**
     * forward, backward, ceil and floor pair with adapters 8, 6, 7 and 5 respectively, so keep
     * that pairing when editing any of them.
     */
    fun searchForward(layoutNodeProvider: LayoutNodeProvider, codec: IntCodec, index: Int): Int = SearchHelper.forward(LayoutNodeProvider8(this), layoutNodeProvider, codec, index)
    fun searchBackward(layoutNodeProvider: LayoutNodeProvider, codec: IntCodec, index: Int): Int = SearchHelper.backward(LayoutNodeProvider6(this), layoutNodeProvider, codec, index)
    fun searchCeil(layoutNodeProvider: LayoutNodeProvider, codec: IntCodec, index: Int): Int = SearchHelper.ceil(LayoutNodeProvider7(this), layoutNodeProvider, codec, index)
    fun searchFloor(layoutNodeProvider: LayoutNodeProvider, codec: IntCodec, index: Int): Int = SearchHelper.floor(LayoutNodeProvider5(this), layoutNodeProvider, codec, index)

    fun measureAnchor(scope: LayoutScope, anchor: Anchor3, length: Long): Dimensions
    override fun baseFilter(): ModifierNodeBase
}
