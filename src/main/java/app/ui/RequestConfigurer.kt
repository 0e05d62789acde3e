/*
 * Configures an animation target when invoked: the argument is cast to AnimationTarget and given a
 * decoded title. Two insets entries are then added, one paired with the request scope and one with
 * the action. An argument that is not an AnimationTarget fails the cast.
 */
package app.ui

internal class RequestConfigurer(
    private val scope: RequestScope,
    private val action: (Any?) -> Unit
) : LambdaBase<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        configure(p1 as AnimationTarget)
    }

    fun configure(target2: AnimationTarget) {

        target2.setTitle(TextCipher.decode("", (TitleSeed.value() xor 0x646d).toShort()))
        target2.insets().add(
            PairCipher.decode(
                "",
                (MaskSeed.value() xor 0xffffc77f.toInt()).toShort(),
                (MaskSeed.value() xor 0xffffe600.toInt()).toShort()
            ),
            scope
        )

        target2.insets().add(
            ShiftCipher.decode(
                "",
                (OffsetSeed.value() xor 0xe87).toShort(),
                (OffsetSeed.value() xor 0x6988).toShort()
            ), action
        )
    }
}
