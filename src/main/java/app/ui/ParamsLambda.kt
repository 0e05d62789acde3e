/*
 * Captures every argument of a ParamsGroup call so a composer can run it again later with the same
 * values.
 */
package app.ui

/**
 * Re-invokes [ParamsGroup] with the captured arguments.
 */
class ParamsLambda(
    val label: String,
    val firstValue: Float,
    val secondValue: Float,
    val thirdValue: Float,
    val fourthValue: Float,
    val fifthValue: Float,
    val sixthValue: Float,
    val seventhValue: Float,
    val items: List<BaseAttributes>,
    val content: (UiComposer, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (UiComposer, Int) -> Unit {

    /**
     * The incoming changed value is ignored. The stored changedFlags get their lowest bit set
     * before refreshChangeFlags, so 6 becomes 7 and 7 stays 7. defaultFlags are passed on
     * unchanged.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        ParamsGroup(
            label,
            firstValue,
            secondValue,
            thirdValue,
            fourthValue,
            fifthValue,
            sixthValue,
            seventhValue,
            items,
            content,
            composer,
            refreshChangeFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
