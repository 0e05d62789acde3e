/*
 * Wraps the stored arguments of Block as a two-argument composable lambda, so that Block can be
 * invoked again later with the same owner, content, flags and block.
 */
package app.ui

internal class ContentBlockLambda(
    val owner: ContentOwner,
    val content: Function0<Unit>,
    val linkLocalRegs: DescriptorFlags,
    val block: Function2<Composer, Int, Unit>?,
    val localRegHighWater: Int,
    val localRegDrainWaterMark: Int,
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is ignored, and the stored localRegHighWater is used with bit
        // 0 set before updateChangedFlags is applied: for example, 6 becomes 7.
        Block(
            owner = owner,
            content = content,
            linkLocalRegs = linkLocalRegs,
            block = block,
            composer = composer,
            changed = updateChangedFlags(localRegHighWater or 0x1),
            localRegDrainWaterMark,
        )
    }
}
