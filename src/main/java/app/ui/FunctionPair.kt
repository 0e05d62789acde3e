/*
 * Pairs a block with a suspending block as a keyed holder of LaunchedContent nodes. create builds
 * a node from both, and update writes both into an existing node so it can be reused. inspect
 * reports a decoded name and both blocks as decoded-label properties.
 */
package app.ui

internal data class FunctionPair(
    val block: SingleArgFunction<in ContentPosition, Unit>,
    val suspendBlock: BinaryFunction2<in ContentTransferable,
            in Continuation2<in Unit>, Any?>
) : AbstractKeyedHolder<LaunchedContent>() {
    override fun inspect(info: TransitionHolder2) {
        info.setName(
            CacheUtils.decodeWithOffset("", (XorSeed.value() xor 0xffffc099.toInt()).toShort(),
                (XorSeed.value() xor 0xfffffa33.toInt()).toShort()))
        info.properties().set(TextCodec.decode("", (ShiftSeed.value() xor 0x77d0).toShort(), (ShiftSeed.value() xor 0x2f39).toShort()), block)
        info.properties().set(StringCrypt.decode("",
            (ModSeed.value() xor 0x384d).toShort()), suspendBlock)
    }

    override fun create(): LaunchedContent = LaunchedContent(block, suspendBlock)

    override fun update(node: LaunchedContent) {
        node.setBlock(block)
        node.setSuspendBlock(suspendBlock)
    }
}
